/*
 * Wraps one Retrofit API proxy in call methods that each assemble arguments, often signed headers
 * and the stored user's ids, and then hand the request to toSubscribe. toSubscribe runs the
 * request on an IO thread and delivers results to the caller's Observer on the Android main
 * thread. Some methods unwrap the JsonData envelope through HttpResultFunc so the observer gets
 * only the payload, while the rest pass the whole JsonData or JsonList on. A static monitor guards
 * the lazily created HttpClient and API proxy. Static helpers build a progress-reporting OkHttp
 * client and two interceptors that save Set-Cookie headers to shared preferences and send them
 * back as Cookie headers.
 */
package com.drarorel.stuEduApp.common.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.ProgressListener;
import com.drarorel.stuEduApp.common.http.net.ProgressRequestBody;
import com.drarorel.stuEduApp.common.model.AppConfigBean;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.OnlyOfficeModel;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.down.ui.model.TencentInfoBean;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.editnote.model.CommentModel;
import com.drarorel.stuEduApp.ui.classes.model.BookPrefaceModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassDetailModel;
import com.drarorel.stuEduApp.ui.classes.model.ClassesDetailMenuModel;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.classes.model.PotDetailsHtmlModel;
import com.drarorel.stuEduApp.ui.classes.model.StuWorkListModel;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.home.model.CourseModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.imgwork.model.ParseModel;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.drarorel.stuEduApp.ui.minework.model.UserClass;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.AppConfigUtil;
import com.drarorel.stuEduApp.utils.AppUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {


    /**
     * Single lock shared by getBjadksRetrofitInstance and getInstance, so each lazy singleton is
     * created at most once even when first requested from several threads.
     */
    protected final static Object monitor = new Object();

    /**
     * Holds the shared OkHttp configuration (30 second connect, read and write timeouts) that the
     * static block turns into the client Retrofit uses.
     */
    private static OkHttpClient.Builder builder;

    /**
     * Built once in the static block, so it is ready before any static method of this class can
     * call create on it.
     */
    private static Retrofit retrofit;

    /**
     * Lazily created proxy of the ApiRetrofit interface; every request method below goes through
     * it by way of getBjadksRetrofitInstance.
     */
    private static ApiRetrofit ApiRetrofit;

    /**
     * Creates the proxy on the first call under the monitor lock and returns the same instance
     * afterwards; it relies on the static block having already set retrofit.
     */
    public static ApiRetrofit getBjadksRetrofitInstance() {
        synchronized (monitor) {
            if (ApiRetrofit == null) {
                ApiRetrofit = retrofit.create(ApiRetrofit.class);
            }
            return ApiRetrofit;
        }
    }

    static {
        // The null check always passes at class load, because builder has no other assignment
        // before this point.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
            // 设置超时时间
            builder.connectTimeout(30, TimeUnit.SECONDS)//连接时间30s
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        // The base URL is read once, when the class loads, from AppConfigUtil; a later change to
        // that config has no effect on this retrofit instance. Gson turns response bodies into
        // model objects, and the RxJava2 adapter makes the API methods return Observables.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(AppConfigUtil.getHttpUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * 单例模式
     */

    private HttpClient() {

    }

    private static final String TAG = "HttpClient";
    /**
     * Lazily created singleton; the constructor is private, so getInstance is the only way to
     * obtain it.
     */
    private static HttpClient httpClick;

    public static HttpClient getInstance() {
        synchronized (monitor) {
            if (httpClick == null) {
                httpClick = new HttpClient();
            }
            return httpClick;
        }
    }


    /**
     * Used with map to strip the JsonData envelope. A code of 0 becomes an ApiException, which
     * reaches the observer's onError; any other code returns getData(). For example, a response
     * with code 1 and a ClassDetailModel payload gives the observer just that ClassDetailModel.
     */
    private class HttpResultFunc<T> implements Function<JsonData<T>, T> {
        @Override
        public T apply(JsonData<T> tHttpResult) throws Exception {
            if (tHttpResult.getCode() == 0) {
                throw new ApiException(tHttpResult.getCode(), "发生异常");
            }
            return tHttpResult.getData();
        }
    }

    /**
     * Every request method below ends here. The request and any unsubscribe run on the RxJava IO
     * scheduler, and onNext, onError and onComplete run on the Android main thread, so observers
     * may touch views directly. Nothing happens until this subscribe call.
     */
    private <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    public void getClassDetail(Observer<ClassDetailModel> dataObserver, String id1) {

        // Precondition shared by every method that reads SpUtil.getUserInfo(): user data must
        // already be stored, because the result and getUser() are dereferenced here without any
        // check.
        UserData userInfo = SpUtil.getUserInfo();
        String id = userInfo.getUser().getUserId();
        // Sends the caller's id1 together with the stored user's id. Because of HttpResultFunc,
        // the observer gets a ClassDetailModel, or onError when the code is 0.
        Observable<ClassDetailModel> map = getBjadksRetrofitInstance().getClassDetail(handleHeader(), id1, id).map(new HttpResultFunc<ClassDetailModel>());
        toSubscribe(map, dataObserver);
    }

    /**
     * Not mapped, so the observer gets the full JsonList and must read its status fields itself.
     */
    public void getDetailsMenuList(Observer<JsonList<ClassesDetailMenuModel>> dataObserver, String id) {
        Observable<JsonList<ClassesDetailMenuModel>> getDetailsMenuList = getBjadksRetrofitInstance().getDetailsMenuList(handleHeader(), id);
        toSubscribe(getDetailsMenuList, dataObserver);

    }

    /**
     * Unwrapped through HttpResultFunc, so only the PotDetailsHtmlModel payload reaches the
     * observer.
     */
    public void getPotDetailsData(Observer<PotDetailsHtmlModel> dataObserver, String id) {
        Observable<PotDetailsHtmlModel> map = getBjadksRetrofitInstance().getPotDetailsData(handleHeader(), id).map(new HttpResultFunc<PotDetailsHtmlModel>());
        toSubscribe(map, dataObserver);
    }

    public void getBookPreface(Observer<JsonList<BookPrefaceModel>> dataObserver, String chapterId) {
        Observable<JsonList<BookPrefaceModel>> getBookPreface = getBjadksRetrofitInstance().getBookPreface(handleHeader(), chapterId);
        toSubscribe(getBookPreface, dataObserver);

    }

    /**
     * Overload that takes an id; the overload with no id further down calls a different API method
     * with the same name.
     */
    public void getbookbrief(Observer<JsonData> dataObserver, String id) {
        Observable<JsonData> getuserdetial = getBjadksRetrofitInstance().getbookbrief(handleHeader(), id);
        toSubscribe(getuserdetial, dataObserver);
    }


    /**
     * Only the signed headers are sent; the raw JsonData is passed on unchanged.
     */
    public void getapkfile(Observer<JsonData> dataObserver) {
        Observable<JsonData> getuserdetial = getBjadksRetrofitInstance().getapkfile(handleHeader());
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * Unwraps to AppConfigBean; a response with code 0 reaches the observer as an ApiException in
     * onError.
     */
    public void getAppConfig( Observer<AppConfigBean> dataObserver) {
        Observable<AppConfigBean> getuserdetial = getBjadksRetrofitInstance().getAppConfig(handleHeader()).map(new HttpResultFunc<AppConfigBean>() );
        toSubscribe(getuserdetial, dataObserver);
    }
        /**
         * Same flow as getapkfile: signed headers only, and the observer receives the raw
         * JsonData.
         */
        public void getAppVersion(    Observer<JsonData> dataObserver) {
        Observable<JsonData> getuserdetial = getBjadksRetrofitInstance().getAppVersion(handleHeader());
        toSubscribe(getuserdetial, dataObserver);
    }


    /**
     * An empty string is passed as the second API argument, ahead of the caller's userid.
     */
    public void getuserdetial(Observer<JsonData> dataObserver, String userid) {
        Observable<JsonData> getuserdetial = getBjadksRetrofitInstance().getuserdetial(handleHeader(), "", userid);
        toSubscribe(getuserdetial, dataObserver);
    }
    /**
     * Uses a raw Observable, so the response type is not checked at compile time against the
     * observer's JsonData.
     */
    public void getbookbrief( Observer<JsonData> dataObserver) {
        Observable getuserdetial = getBjadksRetrofitInstance().getbookbrief(handleHeader());
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * 修改密码
     * @param dataObserver
     * @param userid>当前用户ID，通过登录成功后返回获取
     * @param token>对操作进行确认的token
     * @param oldPassword<旧密码
     * @param newPassword<新密码
     * @param repeatPassword<重复新密码
     */
    public void changePwd(Observer<JsonData> dataObserver,String userid,String token,String oldPassword,String newPassword,String repeatPassword){
        // Each of the three passwords is passed through AppUtil.SimpleEncrypt with a second
        // argument of 0 before the call. The token and userid come from the caller, not from
        // stored user data, and the literal app id string is the same one handleHeader puts in the
        // signed headers.
        Observable getuserdetial = getBjadksRetrofitInstance().changepassword(handleHeader(), "YOUR_APP_ID",token,userid, AppUtil.SimpleEncrypt(oldPassword,0),AppUtil.SimpleEncrypt(newPassword,0),AppUtil.SimpleEncrypt(repeatPassword,0));
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * Sends the stored user's id and organization id; both come from stored user data, so the
     * precondition on stored user info applies.
     */
    public void enterLesson(Observer<JsonList> dataObserver) {
        UserData userInfo = SpUtil.getUserInfo();
        String userid = userInfo.getUser().getUserId();
        String code = userInfo.getOrganization().getOrgId();
        Observable getuserdetial = getBjadksRetrofitInstance().enterLesson(handleHeader(), userid, code);
        toSubscribe(getuserdetial, dataObserver);
    }


    /**
     * Same user and organization lookup as enterLesson, plus the caller's filter id.
     */
    public void screenSelect(  Observer<JsonList> dataObserver, String id) {
        UserData userInfo = SpUtil.getUserInfo();
        String userid = userInfo.getUser().getUserId();
        String code = userInfo.getOrganization().getOrgId();
        Observable getuserdetial = getBjadksRetrofitInstance().screenSelect(handleHeader(), userid,  code, id);
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * Sends only the stored user and organization ids along with the signed headers.
     */
    public void gradeSelect( Observer<JsonList> dataObserver) {
        UserData userInfo = SpUtil.getUserInfo();
        String userid = userInfo.getUser().getUserId();
        String code = userInfo.getOrganization().getOrgId();
        Observable getuserdetial = getBjadksRetrofitInstance().gradeSelect(handleHeader(), userid,  code);
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * 学科查询
     * @param dataObserver
     * @param id
     */
    public void subjectSelect( Observer<JsonList> dataObserver,  String id) {
        // Only the caller's id is sent; no stored user data is read here.
        Observable getuserdetial = getBjadksRetrofitInstance().subjectSelect(handleHeader(), id );
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * 查询课程列表
     * @param dataObserver
     * @param
     * @param key>关键字
     * @param currentPage>当前页数
     */
    public void courSelect(Observer<JsonList> dataObserver, boolean isFineChoose,String key, final int currentPage) {
        UserData userInfo = SpUtil.getUserInfo();
        String userid = userInfo.getUser().getUserId();
        // The page size is fixed at 10 rows, so the caller controls only which page is fetched.
        // For example, currentPage 3 asks for rows 21 to 30, assuming the server counts pages from
        // 1.
        int pageRows = 10;
        // isFineChoose and key are forwarded as given, in the order the API method declares them.
        Observable getuserdetial = getBjadksRetrofitInstance().courSelect(handleHeader(), userid, key, isFineChoose, currentPage,  pageRows);
        toSubscribe(getuserdetial, dataObserver);
    }


    /**
     * 查询我的课程
     * @param dataObserver
     */
    public void mineCourse( Observer<JsonList<MineClassesModel>> dataObserver) {
        UserData userInfo = SpUtil.getUserInfo();
        String userid = userInfo.getUser().getUserId();
        String code = userInfo.getOrganization().getOrgId();

        // Always asks for the first page; there is no parameter to request later pages.
        int pageIndex = 1;
        Observable<JsonList<MineClassesModel>> getuserdetial = getBjadksRetrofitInstance().mineCourse(handleHeader(), userid,  code,  pageIndex);
        toSubscribe(getuserdetial, dataObserver);
    }

    /**
     * 喜欢或取消喜欢
     * @param dataObserver
     * @param ckiId 作品id
     */
    public void toggleLike(  Observer<JsonData> dataObserver,String ckiId) {
        // The like toggles for the stored user's id, not for an id supplied by the caller.
        UserData userData = SpUtil.getUserInfo();
        String userId = userData.getUser().getUserId();
        Observable<JsonData> getuserdetial = getBjadksRetrofitInstance().toggleLike(handleHeader(), userId,  ckiId);
        toSubscribe(getuserdetial, dataObserver);

    }

    /**
     * 上传图片
     * @param dataObserver
     * @param file
     * @param platformId
     */
    public void uploadFile( Observer dataObserver ,File file, int platformId){
        // Builds a single-file form with the fields platformid (lower-case i, unlike the
        // platformId field in uploadFiles) and fileData. The file is declared as
        // multipart/form-data no matter what type it really is.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("platformid",""+platformId)
                .addFormDataPart("fileData", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Only the parts are kept; the API method rebuilds the multipart request from them. No
        // signed headers are added to this call.
        List<MultipartBody.Part> parts = builder.build().parts();

        Observable<JsonData> uploadImg = getBjadksRetrofitInstance().uploadFile(parts);
        toSubscribe(uploadImg, dataObserver);
    }

    public void uploadFiles( Observer dataObserver , List<File> files, int platformId){

        // Multi-file form: one platformId field, then one "file" part per file, each declared as
        // image/png. An empty list sends only the platformId field.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("platformId",""+platformId);
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            builder.addFormDataPart("file", file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        Observable<JsonData> uploadImg = getBjadksRetrofitInstance().uploadFiles(parts);
        toSubscribe(uploadImg, dataObserver);
    }

    /**
     * Turns files into "file" parts with no extra fields, one part per file in list order. For
     * example, three files give a list of three parts, and an empty list gives an empty list.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            parts.add(part);
        }
        return parts;
    }


    /**
     * 上传word返回html
     * @param dataObserver
     * @param file
     * @param requestBody
     */
    public void uploadFileToHtml( Observer dataObserver ,File file, RequestBody requestBody){
        // Unlike uploadFile, the caller supplies the RequestBody, which lets it pass a wrapped
        // body such as one that reports progress. The file is used only for its name.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileData", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        Observable<JsonData> uploadImg = getBjadksRetrofitInstance().uploadWordToHtml(parts);
        toSubscribe(uploadImg, dataObserver);
    }


    /**
     * 上传文件流
     * @param dataObserver
     * @param dataArray
     * @param filename
     */
    public void uploadStream( Observer<JsonData> dataObserver ,  String dataArray, String filename) {
        // The size sent is String.length(), which counts UTF-16 characters, not encoded bytes. For
        // example, "abc" gives 3.
        int fileSize = dataArray.length();
        Observable<JsonData> uploadStream = getBjadksRetrofitInstance().uploadStream(dataArray, fileSize, filename);
        toSubscribe(uploadStream, dataObserver);
    }


    /**
     * 查询用户作品列表
     * @param  dataObserver
     * @param courseId
     * @param chapterId
     * @param keyword
     * @param pageIndex
     * @param finishFlag
     * @param chapterType
     */
    public void getMineWorkList( Observer<JsonList> dataObserver , String courseId, String chapterId, boolean finishFlag, int pageIndex, String keyword, String chapterType){
        // The stored user's id is sent in the third API position, between chapterId and
        // finishFlag, whatever the order of the parameters of this method.
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonList> getMineWorkList = getBjadksRetrofitInstance().getStudentWorklist(handleHeader(),courseId,chapterId,userId,finishFlag,pageIndex,keyword,chapterType);
        toSubscribe(getMineWorkList,dataObserver);
    }

    /**
     * 查找学生所在班级
     * @param dataObserver
     * @param courseId
     */
    public void getUserClass( Observer<JsonData<UserClass>> dataObserver , String courseId){
        // The observer receives the raw JsonData<UserClass> envelope, not an unwrapped UserClass.
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonData<UserClass>> getUserClass = getBjadksRetrofitInstance().getUserList(handleHeader(),courseId,userId);
        toSubscribe(getUserClass, dataObserver);
    }

    /**
     * 查找班级成员
     * @param dataObserver
     * @param classId
     */
    public void getClassList( Observer<JsonList> dataObserver , String classId){
        // Sends the class id together with the stored user's id; no unwrapping is done.
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonList> getClassList = getBjadksRetrofitInstance().getClassMemberList(handleHeader(),classId,userId);
        toSubscribe(getClassList, dataObserver);
    }

    /**
     * 查找总班级列表
     * @param dataObserver
     * @param userId 用户ID
     */
    public void getAllClass( Observer<JsonList<AllClassesModel>> dataObserver , String userId){
        // Unlike most methods, no signed headers are sent; the userId comes from the caller.
        Observable<JsonList<AllClassesModel>> getClassList = getBjadksRetrofitInstance().getClassList(userId );
        toSubscribe(getClassList, dataObserver);
    }
    /**
     * Takes a NetProgressSubscriber instead of a plain Observer; it still goes through the same
     * toSubscribe threading.
     */
    public void stuDetailList( NetProgressSubscriber<JsonList<StuWorkListModel>> dataObserver , String classId){
        Observable<JsonList<StuWorkListModel>> stuDetailList= getBjadksRetrofitInstance().stuDetailList(handleHeader(), classId) ;
        toSubscribe(stuDetailList, dataObserver);
    }


    /**
     * 查找总班级列表
     * @param dataObserver
     * @param userId 用户ID
     */
    public void getAllClassById( Observer<JsonList> dataObserver , String userId){
        // Same shape as getAllClass but calls the by-id API method and gives an untyped JsonList.
        Observable<JsonList> getClassList = getBjadksRetrofitInstance().getClassListById(userId );
        toSubscribe(getClassList, dataObserver);
    }



    /**
     * 查询学生是所有老师列表（我的老师）
     * @param dataObserver
     * @param courseId
     */
    public void getTeacherList( Observer<JsonList> dataObserver , String courseId){
        // The courseId is the only argument; no headers and no stored user data are sent.
        Observable<JsonList> getUserClass = getBjadksRetrofitInstance().getTeacherList( courseId);
        toSubscribe(getUserClass, dataObserver);
    }

    /**
     * 查询学生是所有老师列表（我的老师）
     * @param dataObserver
     * @param courseId
     */
    public void getTeacherListByID( Observer<JsonList> dataObserver , String courseId){
        // Same as getTeacherList but calls the by-id API method.
        Observable<JsonList> getUserClass = getBjadksRetrofitInstance().getTeacherListByID( courseId);
        toSubscribe(getUserClass, dataObserver);
    }

    /**
     * 查找学校列表
     * @param dataObserver
     * @param userId
     */
    public void getSchoolList( Observer<JsonList> dataObserver , String userId){
        // Forwards the caller's userId without any headers.
        Observable<JsonList> getSchoolList = getBjadksRetrofitInstance().getSchoolList(userId );
        toSubscribe(getSchoolList, dataObserver);
    }


    /**
     * 获取作品详情
     * @param dataObserver
     * @param workId
     */
    public void getStuWork(Observer<JsonList<WorkDetailModel>> dataObserver ,  String workId){
        // The stored user's id goes with the work id, so the answer may depend on who is asking.
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonList<WorkDetailModel>> getStuWork = getBjadksRetrofitInstance().getStuWork(workId,userId);
        toSubscribe(getStuWork, dataObserver);
    }
    /**
     * Requires a NetProgressSubscriber; the work id alone is sent.
     */
    public void getWorkGroup(NetProgressSubscriber<JsonList<GroupModel>> dataObserver , String workId){
        Observable<JsonList<GroupModel> >workGroup= getBjadksRetrofitInstance().getWorkGroup(workId);
        toSubscribe(workGroup, dataObserver);
    }




    /**
     * 修改作品
     * @param dataObserver
     * @param workid
     * @param courseid
     * @param notename
     * @param coursefolderid
     * @param notecode
     * @param contonext
     */
    public void updateStuWork(Observer<JsonData> dataObserver, String workid, String courseid, String notename, int coursefolderid, String notecode, String contonext) {
        // contonext is sent as the raw JSON request body without any check, so the caller must
        // pass well-formed JSON.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contonext);
        Observable<JsonData> updateStuWork = getBjadksRetrofitInstance().updateStuWork(workid, courseid, notename, coursefolderid, notecode, body);
        toSubscribe(updateStuWork, dataObserver);
    }

    /**
     * 修改作品
     * @param dataObserver
     * @param workid
     * @param courseid
     * @param notename
     * @param coursefolderid
     * @param notecode
     */
    public void updateTextStuWork(Observer<JsonData> dataObserver, String workid, String courseid, String notename,

        int coursefolderid, String notecode) {

        // Overload without a body: the same API name, but the version without the RequestBody
        // argument.
        Observable<JsonData> updateStuWork = getBjadksRetrofitInstance().updateStuWork(workid, courseid, notename, coursefolderid, notecode);
        toSubscribe(updateStuWork, dataObserver);
    }


    /**
     * 删除作品
     * @param dataObserver
     * @param workid
     */
    public void deleteStuWork( Observer<JsonData> dataObserver , String workid){
        // Sends only the work id; the observer reads the outcome from the returned JsonData.
        Observable<JsonData> deletestuwork = getBjadksRetrofitInstance().deleteStuWork(workid);
        toSubscribe(deletestuwork, dataObserver);
    }




    /**
     * 查详情中的课程查询（为添加学习任务用的）
     * @param dataObserver
     * @param isStudent
     */
    public void getStuWorkCourse(Observer<JsonList<MineClassesModel.ClassListBean>> dataObserver ,boolean isStudent){
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        String code = userInfo.getOrganization().getOrgId();
        // The page index is fixed at 1. isStudent, the stored user id and the organization id are
        // sent in that order.
        Observable<JsonList<MineClassesModel.ClassListBean>> getStuWorkCourse = getBjadksRetrofitInstance().getStuWorkCourse(isStudent, userId,  code , 1);
        toSubscribe(getStuWorkCourse, dataObserver);
    }

    /**
     * The flag passed to the API is always true.
     */
    public void getUpdateVersion(Observer<JsonData> dataObserver){
        Observable<JsonData> updateVersion = getBjadksRetrofitInstance().getUpdateVersion(true);
        toSubscribe(updateVersion, dataObserver);
    }


    /**
     * 添加作者
     * @param dataObserver
     * @param list
     * @param workId
     */
    public void submitMembers(Observer<SubmitMemberModel> dataObserver , List<CoStudentWorkMember> list, String workId){
        // The member list is serialized with a new Gson instance and sent as a UTF-8 JSON body; an
        // empty list becomes "[]".
        String s = new Gson().toJson(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        Observable<SubmitMemberModel> submitMembers = getBjadksRetrofitInstance().submitMembers(body, workId);
        toSubscribe(submitMembers, dataObserver);
    }


    /**
     * 点赞列表
     * @param dataObserver
     * @param userId
     * @param workId
     */
    public void getStuWorkPraise(Observer<ParseModel> dataObserver , String userId, String workId){

        UserData userInfo = SpUtil.getUserInfo();
        String userId1 = userInfo.getUser().getUserId();
        // Both the caller's userId and the stored user's id (userId1) are sent, after the workId.
        Observable<ParseModel> getStuWorkPraise = getBjadksRetrofitInstance().getStuWorkPraise(workId,userId, userId1 );
        toSubscribe(getStuWorkPraise, dataObserver);
    }



    /**
     * The whole CoStudentWork is serialized by Gson into a JSON request body.
     */
    public void addStudentWork(Observer<JsonData> dataObserver ,CoStudentWork work){
        String openingJson ;
        Gson gson = new Gson();
        openingJson = gson.toJson(work);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), openingJson);
        Observable<JsonData> insertWork = getBjadksRetrofitInstance().addStudentWork(body);
        toSubscribe(insertWork, dataObserver);
    }

    /**
     * The body is built the same way as in addStudentWork; only the API method called is
     * different.
     */
    public void addStudentWorkNew(Observer<JsonData> dataObserver ,CoStudentWork work){
        String openingJson ;
        Gson gson = new Gson();
        openingJson = gson.toJson(work);

        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), openingJson);
        Observable<JsonData> insertWork = getBjadksRetrofitInstance().addStudentWorkNew(body);
        toSubscribe(insertWork, dataObserver);
    }

    /**
     * 获取上传文件夹
     * @param dataObserver
     */
    public void getUploadSign(Observer<JsonData> dataObserver ){
        // No arguments and no headers are sent; the result comes back as raw JsonData.
        Observable<JsonData> uploadSign = getBjadksRetrofitInstance().uploadSign();
        toSubscribe(uploadSign, dataObserver);
    }

    /**
     * Same shape as getUploadSign, against a different API method.
     */
    public void isUseTencentCloud(Observer<JsonData> dataObserver ){
        Observable<JsonData> uploadSign = getBjadksRetrofitInstance().isUseTencentCloud();
        toSubscribe(uploadSign, dataObserver);
    }



    public void saveTencentVideo(Observer<ResponseBody> dataObserver,  String appId, String apiSecretId, String apiSecretKey, String businessId, String cki, String apiRegion, String videoId, String key, boolean isUp, String videoName){
        // Along with the caller's values, the API gets an empty string before isUp and a fixed 0L
        // before videoName. The observer receives the raw ResponseBody, which it must read and
        // close itself.
        Observable<ResponseBody> saveTencentVideo = getBjadksRetrofitInstance().saveTencentVideo(handleHeader(), appId, apiSecretId, apiSecretKey, businessId, cki, apiRegion, videoId, key, "", isUp, 0L, videoName);
        toSubscribe(saveTencentVideo, dataObserver);
    }


    /**
     * 上传word与onlyoffice通信
     * @param dataObserver
     * @param fileName
     */
    public void getOnlyoffice( Observer<JsonData<OnlyOfficeModel>> dataObserver , String fileId, String fileName){
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        // Sends the fileId, the fileName and the stored user id, then an empty string and true as
        // fixed trailing arguments.
        Observable<JsonData<OnlyOfficeModel>> getOnlyoffice = getBjadksRetrofitInstance().getOnlyoffice(fileId,fileName,userId,"",true);
        toSubscribe(getOnlyoffice,dataObserver);
    }

    /**
     * 查询当前用户的作品列表(含课程时间,成绩)
     * @param dataObserver
     * @param courseid
     * @param userid
     * @param pageIndex
     * @param pageRows
     * @param keyword
     * @param excelflag>Y查全部N不查，传空时后台获取配置
     * @param state>分组作品Y查，传空时后台获取配置
     */
    public void getStuWorks(Observer<JsonList<AssessListModel>> dataObserver , String courseid, String userid, int pageIndex, int pageRows, String keyword, String excelflag, String state){
        // The arguments are reordered for the API: keyword goes between courseid and userid. Per
        // the javadoc, an empty excelflag or state leaves the choice to the server configuration.
        Observable<JsonList<AssessListModel>> getStuWorks = getBjadksRetrofitInstance().getStuWorks(courseid,keyword,userid,pageIndex,pageRows,excelflag,state);
        toSubscribe(getStuWorks,dataObserver);
    }

    /**
     * 查当前用户的作者列表
     * @param dataObserver
     * @param aboutuserId>共同作者ID
     */
    public void getAdvisors( Observer<JsonList<AdvisorsModel>> dataObserver , String aboutuserId){
        // Sends the stored user's id together with the co-author id.
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonList<AdvisorsModel>> getAdvisors = getBjadksRetrofitInstance().getAdvisors(userId, aboutuserId);
        toSubscribe(getAdvisors,dataObserver);
    }

    /**
     * 查询点评列表
     * @param dataObserver
     * @param aboutuserId>共同作者ID
     */
    public void getComments( NetProgressSubscriber<JsonList<CommentModel>> dataObserver , String aboutuserId){
        // Only aboutuserId is sent; the progress-aware subscriber receives the typed comment list.
        Observable<JsonList<CommentModel>> getComments = getBjadksRetrofitInstance().getComments(aboutuserId);
        toSubscribe(getComments,dataObserver);
    }

    /**
     * 获取腾讯云点播视频播放信息
     * @param dataObserver
     * @param id>课程作品ID
     */
    public void getTencentInfo( Observer<TencentInfoBean> dataObserver , String id){
        // Returns a TencentInfoBean directly, without a JsonData envelope.
        Observable<TencentInfoBean> getTencentInfo = getBjadksRetrofitInstance().getTencentInfo(id);
        toSubscribe(getTencentInfo,dataObserver);
    }


    /**
     * 浏览记录
     * @param dataObserver
     * @param aboutuserId
     * @param userId
     */
    public void getStuWorkScan( Observer<ParseModel> dataObserver , String aboutuserId, String userId){
        UserData userData = SpUtil.getUserInfo();
        String userId1 = userData.getUser().getUserId();
        // The caller's userId goes first and the stored user's id last, with aboutuserId between
        // them.
        Observable<ParseModel> getAllWorkPerson = getBjadksRetrofitInstance().getStuWorkScan(userId, aboutuserId, userId1);
        toSubscribe(getAllWorkPerson,dataObserver);
    }


    /**
     * 根据教学点
     * @param dataObserver
     * @param key
     */
    public void actByChaptor( Observer<JsonData> dataObserver , String key){

        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        // A fixed 1 is sent after the stored user id.
        Observable<JsonData> actByChaptor = getBjadksRetrofitInstance().actByChaptor(key, userId,1);
        toSubscribe(actByChaptor,dataObserver);
    }
    /**
     * The three arrays (types, keys, sorts) are forwarded as they are. Their lengths and pairing
     * are not checked here.
     */
    public void getStuMissions( Observer<JsonList<StuMissionModel>> dataObserver , boolean file
            , int currpage, int pagesize, int[] types, String[] keys, int[] sorts, int topNum ){
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();
        Observable<JsonList<StuMissionModel>> getStuMissions = getBjadksRetrofitInstance().getStuMission( userId, file, currpage, pagesize, types, keys, sorts, topNum);
        toSubscribe(getStuMissions,dataObserver);
    }


    public void getMineCourse( Observer<JsonData<CourseModel>> dataObserver ){
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();



        // Asks for page 1 with up to 50 rows, so the call never returns more than the first 50
        // courses.
        Observable<JsonData<CourseModel>> getMineCourse = getBjadksRetrofitInstance().getMineCourse(userId,1,50);
        toSubscribe(getMineCourse,dataObserver);
    }



    public void getMissionDetail( Observer<JsonData<StuMissionDetailModel>> dataObserver, String summaryId ){
        UserData userInfo = SpUtil.getUserInfo();
        String userId = userInfo.getUser().getUserId();


        // The summary id is sent together with the stored user's id.
        Observable<JsonData<StuMissionDetailModel>> getMissionDetail= getBjadksRetrofitInstance().getMissionDetail(summaryId, userId);
        toSubscribe(getMissionDetail,dataObserver);
    }

    public  void updateViewflag(Observer<JsonData> dataObserver, String id){
        // The status is fixed at 99 for every call; only the id comes from the caller.
        final int status = 99;
        toSubscribe( getBjadksRetrofitInstance().updateViewflag( id, status),dataObserver);
    }

    /**
     * 配置 header：appid、timestamp 以及对 "timestamp=..&appid=..&appkey=.." 做 sha1 得到的 sign
     */
    private Map handleHeader() {
        // A new map is built on each call, so each request gets its own fresh timestamp and
        // signature.
        Map<String, String> headers = new HashMap<>();
        // The timestamp is Unix time in whole seconds, truncated. For example, 12345678 ms becomes
        // "12345".
        long timeStamp = System.currentTimeMillis() / 1000;
        String time = timeStamp + "";
        // The signed text is timestamp, then appid, then appkey, in that order. Changing the order
        // or the separators changes the SHA1 value, so it must match how the server rebuilds the
        // string.
        String sign = "timestamp=" + time + "&appid=YOUR_APP_ID&appkey=YOUR_APP_KEY";
        // Only this hash is sent; the appkey itself is never placed in a header.
        String utf = AppUtil.SHA1(sign);
        headers.put("appid", "YOUR_APP_ID");
        headers.put("timestamp", time);
        headers.put("sign", utf);
        return headers;
    }



    /**
     * 上传进度监听器
     * @param progressListener
     */
    public static OkHttpClient addProgressRequestListener(final ProgressListener progressListener) {
        // A new builder with OkHttp defaults, so the client returned here does not share the 30
        // second timeouts or the Retrofit client above.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 自定义拦截器修改请求进度
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Every request through this client has its body wrapped in ProgressRequestBody,
                // and the HTTP method stays the same.
                Request originalRequest = chain.request();

                return chain.proceed(originalRequest.newBuilder()
                        .method(originalRequest.method(), new
                                ProgressRequestBody(originalRequest.body(), progressListener))
                        .build());
            }
        };
        // An application interceptor, so it sees each request once, before the network layer.
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    /**
     * 缓存 Cookies
     */

    public static class ReceivedCookiesInterceptor implements Interceptor {
        public ReceivedCookiesInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());

            // The stored set is changed only when the response carries at least one Set-Cookie
            // header.
            if (!originalResponse.headers("Set-Cookie").isEmpty()) {
                SharedPreferences prefs = MyApplication.getInstance()
                        .getSharedPreferences("config", Context.MODE_PRIVATE);
                // Copied into a new HashSet because the set returned by getStringSet must not be
                // changed in place.
                HashSet<String> cookies = new HashSet<>(prefs.getStringSet("cookie", new HashSet<String>()));
                for (String header : originalResponse.headers("Set-Cookie")) {
                    // The cookie name is the text before the first '='. For example, "sid=b;
                    // Path=/" gives "sid".
                    String name = header.split("=", 2)[0].trim();
                    // Removes any stored cookie with the same name, so each name keeps only its
                    // latest header. For example, a stored "sid=a; Path=/" is replaced by "sid=b;
                    // Path=/".
                    for (Iterator<String> it = cookies.iterator(); it.hasNext(); ) {
                        if (it.next().split("=", 2)[0].trim().equals(name)) {
                            it.remove();
                        }
                    }
                    // The full header is stored, attributes included; AddCookiesInterceptor later
                    // trims it to name=value.
                    cookies.add(header);
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putStringSet("cookie", cookies);
                // commit writes synchronously on the current network thread, so the cookies are
                // saved before the response is returned.
                editor.commit();
            }

            return originalResponse;
        }
    }


    /**
     * Adds the cookies saved by ReceivedCookiesInterceptor to every outgoing request, reading the
     * same "config" preferences and "cookie" key.
     */
    public static class AddCookiesInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request.Builder builder = chain.request()
                    .newBuilder();

            // A null default means nothing is added when no cookie has ever been saved.
            HashSet<String> preferences = (HashSet) MyApplication.getInstance()
                    .getSharedPreferences("config", Context.MODE_PRIVATE)
                    .getStringSet("cookie", null);

            if (preferences != null) {
                for (String cookie : preferences) {
                    // Keeps only the text before the first ';'. For example, "sid=b; Path=/" is
                    // sent as "Cookie: sid=b". Each stored cookie becomes its own Cookie header.
                    builder.addHeader("Cookie", cookie.split(";", 2)[0].trim());
                    Log.v("OkHttp", "Adding Header: Cookie");
                }
            }

            // The request is sent with the cookie headers added; the response is returned
            // unchanged.
            return chain.proceed(builder.build());
        }

    }




}
