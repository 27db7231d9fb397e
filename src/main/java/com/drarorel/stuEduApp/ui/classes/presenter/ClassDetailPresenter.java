/*
 * Loads a course's details, catalog and group-work lists from the server and shows them in the
 * view. It also keeps each response as a JSON snapshot in fields, and can restore those snapshots
 * from the local database instead. downloadDetail handles one catalog entry at a time: it fetches
 * the entry's page HTML, parses it with Jsoup and walks the placeholder elements by index. For
 * each placeholder it decrypts the data-meta attribute and, through a second request for media
 * info, replaces it with a video tag or a document link. When the placeholders run out, the
 * rewritten body is saved as an HtmlEntity under a DownCourseEntity that carries the three JSON
 * snapshots, so getDetailsData and getDetailMenuData should have succeeded first; the next index
 * then goes back to the view through downHtmlNext, and the course download starts for the last
 * entry or when isCouDown is set.
 */
package com.drarorel.stuEduApp.ui.classes.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.down.ui.model.MediaInfo;
import com.drarorel.stuEduApp.down.ui.model.TencentInfoBean;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.down.util.HtmlDownUtil;
import com.drarorel.stuEduApp.ui.classes.contract.ClassDetailContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.web.model.DataMetaModel;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.aes.AESCrypt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.GeneralSecurityException;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class ClassDetailPresenter extends BasePresenter<ClassDetailContract.View> implements ClassDetailContract.Presenter {
    /**
     * JSON snapshots of the last detail, catalog and group-work responses, set by the request
     * callbacks or by loadDbDatas and copied into a new DownCourseEntity by createNewCourse.
     */
    private String classDetailModelStr;
    private String showMenuListStr;
    private String showDetailStuListStr;
    private final Gson gson = new Gson();
    /**
     * Shared download manager instance; downloadCourse hands courses to it.
     */
    private DownloadManagerImpl downloadManager = DownloadManagerImpl.getInstance();

    public ClassDetailPresenter(Context context, ClassDetailContract.View view) {
        super(context, view);
    }

    /**
     * Requests the course detail; ifsetdisscuss serves as the course code in the path and is
     * passed on to getDetailMenuData, so a successful detail load always triggers the catalog
     * load.
     */
    public void getDetailsData(String ifsetdisscuss, NetBufferConfig bufferConfig) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getClassDetail(new NetProgressSubscriber<ClassDetailModel>(mNetBase,
                "/CoEduMobile/ebook/getbook/" + ifsetdisscuss+userId,
                NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.UN_BUFFER,
                500,
                new SimpleNetResponseListener<ClassDetailModel>() {
                    @Override
                    public void onSucceed(ClassDetailModel model, String cacheKey) {
                        // A null model shows the empty view and skips the catalog request; a
                        // non-null one is shown, snapshotted for createNewCourse, then followed by
                        // the catalog request.
                        if (model != null) {
                            iView.showDetailsInfo(model);
                            classDetailModelStr = gson.toJson(model);
                            getDetailMenuData(ifsetdisscuss);
                        }else{
                            iView.showEmptyView();
                        }
                    }

                    @Override
                    public void onCookieSucceed(String json, String cacheKey) {
                        // The raw-JSON path parses the response itself and reuses onSucceed, so
                        // both delivery paths behave the same way.
                        Gson gson = new Gson();
                        ClassDetailModel model = gson.fromJson(json, ClassDetailModel.class);
                        onSucceed(model, cacheKey);
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView();
                    }



                }), ifsetdisscuss);
    }

    /**
     * Requests the catalog tree for courseCode; only a response whose code is 200 reaches the
     * view, any other code is dropped without showing anything.
     */
    public void getDetailMenuData(String courseCode) {
        HttpClient.getInstance().getDetailsMenuList(new NetProgressSubscriber<JsonList<ClassesDetailMenuModel>>(mNetBase,
                        "/CoEduMobile/ebook/getcatalogs/"+courseCode,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        250,
                        new SimpleNetResponseListener<JsonList<ClassesDetailMenuModel>>() {
                            @Override
                            public void onSucceed(JsonList<ClassesDetailMenuModel> list, String cacheKey) {
                                if (list != null) {
                                    int code = list.getCode();
                                    if (code == 200) {
                                        List<ClassesDetailMenuModel> infos = list.getData();
                                        if (infos != null) {
                                            infos.size();
                                        }

                                        // infos may be null here and is passed to the view as it
                                        // is.
                                        iView.showMenuList(infos);
                                        // The whole wrapper, code included, is serialized so that
                                        // loadDbDatas can apply the same code == 200 check when it
                                        // restores it.
                                        showMenuListStr = gson.toJson(list);
                                    }
                                }
                            }

                            @Override
                            public void onCookieSucceed(String json, String cacheKey) {
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic element type, so getData yields
                                // ClassesDetailMenuModel objects rather than Gson's default maps.
                                JsonList<ClassesDetailMenuModel> jsonList = gson.fromJson(json, new TypeToken<JsonList<ClassesDetailMenuModel>>() {
                                }.getType());

                                onSucceed(jsonList, cacheKey);
                            }


                            @Override
                            public void onError(Throwable e) {
                                iView.showErrorView();
                            }
                        }),courseCode );
    }

    /**
     * Toggles the like state of vodid for the current user; only a response code of 200 calls
     * handleLikeSuccess, and no error handler is overridden in this listener.
     */
    public void handleGood(String vodid) {

        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().toggleLike(new NetProgressSubscriber<JsonData>(mNetBase,
                        "CoEduMobile/course/togglelikeasync" + userInfo.getUser().getUserId() + vodid,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.UN_BUFFER,
                        0,
                        new SimpleNetResponseListener<JsonData>() {
                            @Override
                            public void onSucceed(JsonData jsondata, String cacheKey) {
                                int code = jsondata.getCode();
                                if (code == 200) {
                                    iView.handleLikeSuccess();
                                }
                            }


                        }),vodid );

    }

    /**
     * Joins the grade names with commas, for example names A, B and C give "A,B,C"; a null or
     * empty list gives an empty string. createNewCourse uses the result as the subject of school
     * courses.
     */
    public String handleGrade(List<ClassDetailModel.GradeNamesBean> gradeNames) {
        if (gradeNames != null && gradeNames.size() != 0) {
            StringBuffer gradeName = new StringBuffer();
            for (int i = 0; i < gradeNames.size(); i++) {
                ClassDetailModel.GradeNamesBean gradeNamesBean = gradeNames.get(i);
                gradeName.append(gradeNamesBean.getName());
                // The separator is added only before the last item, so the result has no trailing
                // comma.
                if (i < gradeNames.size()-1) {
                    gradeName.append(",");
                }
            }
            return gradeName.toString();
        }
        return "";
    }

    /**
     * Same comma join as handleGrade, applied to school names; the result becomes the department
     * name of school courses.
     */
    public String handleSchool(List<ClassDetailModel.SchoolNamesBean> schoolNames) {
        if (schoolNames != null && schoolNames.size() != 0) {
            StringBuffer orgName = new StringBuffer();
            for (int i = 0; i < schoolNames.size(); i++) {
                ClassDetailModel.SchoolNamesBean schoolNamesBean = schoolNames.get(i);
                orgName.append(schoolNamesBean.getName());
                if (i < schoolNames.size() - 1) {
                    orgName.append(",");
                }
            }
            return orgName.toString();
        }
        return "";
    }

    /**
     * Requests the group-work list for courseCode, with NORMAL_BUFFER unlike the detail and
     * catalog requests; a code of 200 shows the list and stores the wrapper as
     * showDetailStuListStr.
     */
    public void getDetailStuList(String courseCode) {
        HttpClient.getInstance().stuDetailList(new NetProgressSubscriber<JsonList<StuWorkListModel>>(mNetBase,
                        "/CoEduMobile/ebook/getgroupworks"+courseCode,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.NORMAL_BUFFER,
                        250,
                        new SimpleNetResponseListener<JsonList<StuWorkListModel>>() {
                            @Override
                            public void onSucceed(JsonList<StuWorkListModel> list, String cacheKey) {
                                if (list != null) {
                                    int code = list.getCode();
                                    if (code == 200) {
                                        List<StuWorkListModel> infos = list.getData();
                                        if (infos != null) {
                                            infos.size();
                                        }
                                        iView.showDetailStuList(infos);
                                        showDetailStuListStr = gson.toJson(list);
                                    }
                                }
                            }

                            @Override
                            public void onCookieSucceed(String json, String cacheKey) {
                                Gson gson = new Gson();
                                JsonList<StuWorkListModel> jsonList = gson.fromJson(json, new TypeToken<JsonList<StuWorkListModel>>() {
                                }.getType());

                                onSucceed(jsonList, cacheKey);
                            }


                            @Override
                            public void onError(Throwable e) {
                                iView.showErrorView();
                            }
                        }),courseCode );
    }

    /**
     * Maps a teacher title code to its display label: empty or "0" gives an empty string, "1" to
     * "4" give the four title labels, and any other value returns null, so callers must handle
     * null.
     */
    public String handleTeacTitle(String situation) {
        if (TextUtils.isEmpty(situation)) {
            return "";
        }
        if (situation.equals("0")) {
            return "";
        }
        if (situation.equals("1")) {
            return "正高级/特级";
        }
        if (situation.equals("2")) {
            return "省（市）学带/骨干";
        }
        if (situation.equals("3")) {
            return "（区）县学带/骨干";
        }
        if (situation.equals("4")) {
            return "校级骨干";
        }
        return null;
    }

    /**
     * Processes the catalog entry at pos. An entry that is null or has no catalog code is skipped
     * by reporting pos + 1 at once; otherwise its page is fetched and stored through insertDb.
     * classDetailModel supplies the course code and, for a new course, its metadata; classType
     * chooses which metadata createNewCourse uses; isCouDown forces the course download after this
     * entry.
     */
    public void downloadDetail(final List<ClassesDetailMenuModel> detailMenuModels, final int pos, final ClassDetailModel classDetailModel, int classType, boolean isCouDown) {
        ClassesDetailMenuModel detailMenuModel = detailMenuModels.get(pos);
        if (detailMenuModel != null) {
            String catalogCode = detailMenuModel.getCatalogCode();
            if(!TextUtils.isEmpty(catalogCode)) {
                // Next index handed to the view once this entry is done, held in a one-element
                // array captured by the observer.
                final int[] lastPos = {pos + 1};

                HttpClient.getInstance().getPotDetailsData(new Observer<PotDetailsHtmlModel>() {

                    @Override
                    public void onNext(PotDetailsHtmlModel model) {
                        // Only a page with a non-empty title is parsed and stored; a null model or
                        // empty title moves straight on to the next entry without saving anything.
                        if (model != null) {
                            String title = model.getTitle();
                            if (!TextUtils.isEmpty(title)) {
                                String html = model.getHtml();
                                // Placeholders are found by the video_fake_img class.
                                handleDownHtml(context, html, "video_fake_img");
                                return;
                            }
                        }
                        iView.downHtmlNext(lastPos[0]);
                    }

                    public void handleDownHtml(final Context context, String html,String flag) {
                        //获取到的服务器数据转换为 Html格式数据
                        Document document = Jsoup.parse(html);

                        // Processing starts at placeholder index 0.
                        changeHtmlData(context,document,flag,0);
                    }

                    // Handles the placeholder at index from among the elements that still carry
                    // the flag class. Each pass either skips to from + 1, waits for a media
                    // request, or saves the document when from reaches the end or a placeholder
                    // cannot be read. A replaced placeholder leaves the list, so handleTencentData
                    // calls back with the same index.
                    private void changeHtmlData(Context context ,Document document,String flag,int from) {
                        Elements elements = document.getElementsByClass(flag);
                        if (elements.size() > 0 && from < elements.size()) {
                            //有图片标签占位图提取
                            Element element = elements.get(from);

                            String dataMeta = element.attr("data-meta");
                            // Turns the marker strings stored in the attribute back into the +, =
                            // and / characters before AESCrypt decrypts the value.
                            String data = dataMeta.replace("_a1A_", "+").replace("_b2B_", "=").replace("_c3C_", "/");
                            String str_decrypt = null;
                            // On a decryption failure str_decrypt stays null; Gson returns null
                            // for a null string, so the else branch below saves the document with
                            // this and any later placeholders left as they are.
                            try {
                                str_decrypt = AESCrypt.decrypt("data-meta", data);
                            } catch (GeneralSecurityException e) {
                                e.printStackTrace();
                            }

                            Gson gson = new Gson();
                            DataMetaModel dataMetaModel = gson.fromJson(str_decrypt, DataMetaModel.class);
                            if (dataMetaModel != null) {
                                String type = dataMetaModel.getType();

                                // With an empty type, this placeholder is skipped and processing
                                // moves on to the next index. getDownUrl runs only for a
                                // placeholder that has a type.
                                int inc = from;
                                if (TextUtils.isEmpty(type)) {
                                    inc++;
                                    // The recursive call finishes the rest of the document itself,
                                    // including the final insertDb.
                                    changeHtmlData(context,document,flag,inc);
                                }


                                if (inc == from) {
                                    getDownUrl(context,dataMetaModel, element, document,flag,from);
                                }

                            }else{

                                insertDb(document);
                            }
                        }else{

                            insertDb(document);
                        }
                    }

                    // Saves the rewritten body. If the course is already stored, the page is
                    // inserted only when no HtmlEntity exists for this catalog code and course id,
                    // so repeating a download does not duplicate it; otherwise a new course is
                    // created together with this page.
                    private void insertDb(Document document) {

                        // The menu model also keeps the rewritten HTML as its content.
                        detailMenuModel.setContent(document.body().html());
                        //插入本地数据
                        DownCourseEntity downCourseEntity = DataBaseTool.queryCourse(classDetailModel.getCourseCode());
                        if (downCourseEntity != null) {
                            HtmlEntity htmlEntity1 = DataBaseTool.queryHtml(detailMenuModel.getCatalogCode(), downCourseEntity.getCourseid());
                            if (htmlEntity1 == null) {
                                insertDataBase(detailMenuModel, downCourseEntity,document.body().html(), detailMenuModel.getShowNumber());
                            }
                        } else {
                            downCourseEntity = createNewCourse(detailMenuModel,document.body().html(),classDetailModel,classType);
                        }

                        // Besides isCouDown, reaching the last catalog index starts the download
                        // too: with 5 entries, pos 4 does.
                        if (isCouDown || pos == detailMenuModels.size() - 1) {
                            //判断 课程是否需要直接下载，如果不需要则仅仅缓存课程数据到本地
                            downloadCourse(downCourseEntity);
                        }
                        // Called after every save, whether or not the page was new.
                        iView.downHtmlNext(lastPos[0]);
                    }

                    // Requests media info for the placeholder's resource ID. A result goes to
                    // handleTencentData; an error skips this placeholder by continuing with from +
                    // 1 and leaves it in the page.
                    private void getDownUrl(final Context context ,final DataMetaModel dataMetaModel, final Element element, final Document document, final String mflag, final int from) {
                        String resourceID = dataMetaModel.getResourceID();

                        //记录订阅网络请求对象
                        final Disposable[] wrappedDisposables = new Disposable[1];

                        HttpClient.getInstance().getTencentInfo(new Observer<TencentInfoBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is held only while the request runs and is
                                // cleared on error or completion.
                                wrappedDisposables[0] = d;
                            }

                            @Override
                            public void onNext(TencentInfoBean infoBean) {
                                handleTencentData(context,dataMetaModel, infoBean, element, document,mflag,from);
                            }

                            @Override
                            public void onError(Throwable e) {

                                wrappedDisposables[0] = null;
                                changeHtmlData(context,document,mflag,from + 1);
                            }

                            @Override
                            public void onComplete() {
                                wrappedDisposables[0] = null;

                            }
                        }, resourceID);
                    }

                    // Replaces each word=value pair in the URL with word=replaceWord, the value
                    // running up to the next &; for example word Type and replaceWord mobile turn
                    // a?Type=pc&x=1 into a?Type=mobile&x=1. An empty URL or empty replacement
                    // returns the URL unchanged.
                    private String replaceAccessTokenReg(String stringUrl, String word, String replaceWord) {

                        if (!TextUtils.isEmpty(stringUrl) && !TextUtils.isEmpty(replaceWord)) {
                            String reg = "(" + word + "=[^&]*)";
                            String replacement = word + "=" + replaceWord;
                            return stringUrl.replaceAll(reg, replacement);
                        }
                        return stringUrl;
                    }

                    // Replaces the placeholder according to its decrypted type: video becomes a
                    // video tag playing the first transcode URL of the first media set, onlyoffice
                    // becomes a paragraph with a file icon and a link. Both branches remove the
                    // placeholder, so continuing with the same index reaches the next one.
                    private void handleTencentData(Context context,DataMetaModel dataMetaModel, TencentInfoBean infoBean, Element element, Document document,String mflag,int from) {

                        String type1 = dataMetaModel.getType();
                        MediaInfo mediaInfo = gson.fromJson(infoBean.getData(), MediaInfo.class);
                        // type1 is non-empty here because changeHtmlData only calls getDownUrl for
                        // a placeholder that has a type.
                        if (type1.equals("video")) {

                            int phonewidth = UiUtils.getScreenWidth(context);

                            // Width is 30% of the screen in whole pixels and height is width times
                            // 0.618; a 1080-pixel screen gives width 324 and height about 200.2.
                            int vidoewdith = phonewidth * 3 / 10;
                            // Reads the first media set and its first transcode entry, so the
                            // response must contain at least one of each.
                            MediaInfo.MediaInfoSetBean mediaInfoSetBean = mediaInfo.getMediaInfoSet().get(0);
                            List<MediaInfo.MediaInfoSetBean.TranscodeInfoBean.TranscodeSetBean> transcodeSet = mediaInfoSetBean.getTranscodeInfo().getTranscodeSet();
                            MediaInfo.MediaInfoSetBean.TranscodeInfoBean.TranscodeSetBean transcodeSetBean = transcodeSet.get(0);
                            String url = transcodeSetBean.getUrl();
                            double vidoewdith2 = vidoewdith * 0.618;
                            Element video = new Element(Tag.valueOf("video"), "");
                            video.attr("src", String.valueOf(url))
                                    .attr("width", String.valueOf(vidoewdith))
                                    .attr("height", String.valueOf(vidoewdith2))
                                    .attr("style", "background-color:#000000;")
                                    .attr("controls", "controls")
                                    .attr("webkit-playsinline", "true")
                                    .attr("playsinline", "true");
                            element.before(video);
                            element.remove();
                        } else if (type1.equals("onlyoffice")) {

                            String iconType = dataMetaModel.getIconType();

                            String defaultIcon = AppConfigUtil.getHttpUrl() +"/coedumobile" + "/scripts/editor/dialogs/attachment/fileTypeImages/icon_doc.gif";
                            // Without an icon type the doc icon is used; otherwise the characters
                            // after the first seven of iconType name the icon file, so iconType
                            // must be at least seven characters long.
                            String iconSrc = TextUtils.isEmpty(iconType) ? defaultIcon : (AppConfigUtil.getHttpUrl() +"/coedumobile"+ "/scripts/editor/dialogs/attachment/fileTypeImages/icon_" + iconType.substring(7) + ".gif");
                            String name = String.valueOf(dataMetaModel.getName());
                            Element paragraph = new Element(Tag.valueOf("p"), "");
                            paragraph.attr("style", "font-size:16px;font-family:微软雅黑;line-height: 16px;");
                            paragraph.appendElement("img")
                                    .attr("role", "999")
                                    .attr("style", "vertical-align: middle; margin-right: 2px;")
                                    .attr("src", String.valueOf(iconSrc))
                                    .attr("width", "16")
                                    .attr("height", "16");
                            paragraph.appendElement("a")
                                    .attr("style", "font-size:12px; color:#0066cc;")
                                    .attr("href", String.valueOf(replaceAccessTokenReg(dataMetaModel.getIfrSrc(), "Type", "mobile")))
                                    .attr("title", name)
                                    .text(name);
                            element.before(paragraph);
                            element.remove();


                        }
                        // Appends the inner HTML of the detached placeholder to the end of the
                        // document.
                        document.append(element.html());

                        Log.d("jsoups", "网络访问获取腾讯内容信息： " + infoBean.getData());


                        // Same index again, since the handled placeholder no longer matches the
                        // flag class.
                        changeHtmlData(context,document,mflag,from);

                    }

                    // A failed page request only shows a toast; downHtmlNext is not called, so no
                    // next index is reported for this entry.
                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }


                }, detailMenuModel.getCatalogCode());
            }else {
                iView.downHtmlNext(pos + 1);
            }

        } else {
            iView.downHtmlNext(pos + 1);
        }


    }

    /**
     * Builds and stores a new course for the first saved page. School courses join grade and
     * school names and use the cover teacher; nation courses use semester, department and real
     * name, or grade plus subject plus a group suffix when courseType is 1; any other type leaves
     * subject, department and course name empty.
     */
    private DownCourseEntity createNewCourse(ClassesDetailMenuModel detailMenuModel, String html,ClassDetailModel classDetailModel,int classType) {

        String subject = "";
        String depName = "";
        String courseName ="";
        if (classType == DataCommon.TYPE_SCHOOL) {
            subject = handleGrade(classDetailModel.getGradeNames());
            depName = handleSchool(classDetailModel.getSchoolNames());
            courseName = classDetailModel.getCoverTeacherName();

        } else if (classType == DataCommon.TYPE_NATION) {
            subject = classDetailModel.getSemesterName();
            depName = classDetailModel.getDepartmentName();
            courseName = classDetailModel.getRealName();
            if (classDetailModel.getCourseType() == 1) {

                courseName = classDetailModel.getGradeName() + classDetailModel.getSubjectName() + "备课组";
            }

        }

        String coverUri = classDetailModel.getCoverUri();

        // The current time in milliseconds is the first constructor value; the three JSON
        // snapshots are stored as they are now, null if their requests have not yet succeeded.
        DownCourseEntity course = new DownCourseEntity(System.currentTimeMillis(), 0, 0, classDetailModel.getCourseName(), classDetailModel.getCourseCode(), false, 2, subject, classType, coverUri, depName, courseName, 0, classDetailModelStr, showMenuListStr, showDetailStuListStr);
        // The page is inserted here before returning, so the caller does not insert it again.
        insertDataBase(detailMenuModel, course, html,detailMenuModel.getShowNumber());

        return course;
    }

    /**
     * 插入数据库
     */
    private void insertDataBase(ClassesDetailMenuModel detailMenuModel, DownCourseEntity downCourseEntity, String content, int showNumber) {

        // Creates the page entity with the current time, linked to the course ID and to the
        // entry's catalog and parent codes.
        HtmlEntity htmlEntity = new HtmlEntity(System.currentTimeMillis(), 0, 0,detailMenuModel.getCatalogName(),false, downCourseEntity.getCourseid(), detailMenuModel.getCatalogCode(), detailMenuModel.getParentCode(),  content, showNumber ,detailMenuModel.getProgressStatus());
        Log.e("downhtml", "插入数据库html：" + htmlEntity.getHtmlName());

        // HtmlDownUtil scans the content for downloadable resources; the download file size is
        // then set to the number of image strings found, a count rather than a byte size.
        List<ResourceEntity> resourceEntities = HtmlDownUtil.getInstance(context).handleHtmlDownRes(content, htmlEntity);
        List<String> imgStr = HtmlDownUtil.getInstance(context).getImgStr(content);
        htmlEntity.setDownloadFileSize(imgStr.size());

        // Resource rows are written only when some were found; then the page is linked to the
        // course and the course itself is inserted last.
        if (resourceEntities != null && resourceEntities.size() > 0) {
            DataBaseTool.insertDownloadResource(htmlEntity,  resourceEntities);


        }
        DataBaseTool.insertDownloadHtml(downCourseEntity, htmlEntity);
        DataBaseTool.insertCourse(downCourseEntity);
    }

    /**
     * Passes the course to the shared manager's starDownCourse.
     */
    public void downloadCourse(DownCourseEntity course) {

        downloadManager.starDownCourse(course);
    }


    /**
     * Restores the screen from the database instead of the network. code must identify a stored
     * course, since the query result is used without a null check. The three snapshots are
     * reloaded into the fields, so a later createNewCourse stores them again.
     */
    public void loadDbDatas(String code) {

        //显示缓存内容
        DownCourseEntity course = DataBaseTool.queryCourse(code);
        classDetailModelStr= course.getClassDetailStr();
        showMenuListStr = course.getDetailMenuDataStr();
        showDetailStuListStr = course.getDetailStuListStr();

        ClassDetailModel model = gson.fromJson(classDetailModelStr, ClassDetailModel.class);

        // A null detail snapshot parses to null, which shows the empty view.
        if (model != null) {
            iView.showDetailsInfo(model);
        } else {
            iView.showEmptyView();
        }

        Gson gson = new Gson();
        JsonList<ClassesDetailMenuModel> jsonList = gson.fromJson(showMenuListStr, new TypeToken<JsonList<ClassesDetailMenuModel>>() {
        }.getType());

        if (jsonList != null) {
            int code1 = jsonList.getCode();
            // The stored catalog wrapper must carry code 200, as written by getDetailMenuData, to
            // be shown.
            if (code1 == 200) {
                List<ClassesDetailMenuModel> infos = jsonList.getData();

                iView.showMenuList(infos);

            }
        }
        // The group-work list is always shown as null here, even though its snapshot was just
        // restored.
        iView.showDetailStuList(null);

    }
}
