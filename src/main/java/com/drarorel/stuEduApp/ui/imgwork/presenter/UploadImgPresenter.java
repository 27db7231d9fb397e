/*
 * Turns a batch of picked media into attachment records for the view, uploading local files one at
 * a time and passing items whose path contains "http" through without a network call. uploadImages
 * resets the shared batch state and starts uploadPic, which consumes the head of the list; the
 * next item starts only from the previous item's success callback, and the last item triggers
 * uploadSuccess with the whole list. isUseTencentCloud sets platformId, which each step reads when
 * it builds its attachment and sends its upload. The submit and update methods post a student work
 * and report a code-200 reply to the view as success and anything else as failure. transList maps
 * attachments back to media items.
 */
package com.drarorel.stuEduApp.ui.imgwork.presenter;

import android.content.Context;
import android.util.Log;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.imgwork.contract.UploadImgContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.UploadModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadImgPresenter extends BasePresenter<UploadImgContract.View> implements UploadImgContract.Presenter {

    /**
     * Stays 1 until isUseTencentCloud gets code 200; it then becomes 1 when the data is the string
     * "true" and 0 otherwise.
     */
    private  int platformId = 1;
    /**
     * uploadImages replaces this list rather than clearing it, so a list already handed to
     * uploadSuccess is not changed by the next batch.
     */
    List<Attachment> attachmentList = new ArrayList<>();
    /**
     * Created lazily by showLoading and set back to null by hideLoading after dismissal, so each
     * batch builds a fresh dialog.
     */
    private CustomProgress uploadProgress;
    /**
     * Holds a copy of the caller's list; uploadPic removes finished items from this copy, so the
     * caller's own list is never emptied.
     */
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Batch size fixed at the start; showLoading uses it to number the current item.
     */
    private int uploadDataCount;
    /**
     * Sort value for the next attachment. It starts at 1 and is bumped once per processed item,
     * before the recursive call for the next item.
     */
    private int downingCount = 1;
    public UploadImgPresenter(Context mContext, UploadImgContract.View mView) {
        super(mContext, mView);
    }


    /**
     * An empty list still reaches uploadPic, which shows the dialog and then throws on get(0), so
     * callers must pass at least one item.
     */
    @Override
    public void uploadImages(List<LocalMedia> files) {
        this.medias.clear();
        this.medias.addAll(files);
        attachmentList = new ArrayList<>();
        // Sort numbers restart at 1 for every batch.
        downingCount = 1;
        uploadDataCount = medias.size();
        uploadPic(medias);
    }

    /**
     * Asynchronous; a reply without code 200, or an error, leaves platformId as it was.
     */
    @Override
    public void isUseTencentCloud() {
        HttpClient.getInstance().isUseTencentCloud(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/file/IsUseTencentCloud", NetDialogConfig.UN_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData bean, String url) {
                Log.d("RichEditorActivity", "是否使用腾讯云:" + bean.getData());
                if (bean.getCode() == 200) {
                    String b=(String)bean.getData();
                    // The null check runs before equals; any other string, including "false",
                    // selects 0.
                    if (b!=null&&b.equals("true")) {
                        platformId=1;
                    }else {
                        platformId=0;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        }));
    }

    /**
     * Handles one item per call. A local file is uploaded and the chain continues in the success
     * callback. A remote item is built from its own fields and the method recurses at once, on the
     * same stack. A failed or non-200 upload stops the batch: the remaining items stay in medias,
     * and the attachments built so far are not handed to the view.
     */
    private void uploadPic(List<LocalMedia> file) {
        // Runs on every step and reuses the open dialog, so only the counter changes. For 3 items,
        // the first call has size 3, giving 3-3+1 = 1, so "1/3"; after two removals the size is 1,
        // giving "3/3".
        showLoading(file);
        // Read on every step; a null stored user or user object throws here.
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String userName = user.getUser().getRealName();

        // Works from the head of the list, so the attachments keep the grid's order. Each finished
        // item is removed and the method calls itself on what remains, so the list must not be
        // empty on entry: get(0) throws on an empty list.
        LocalMedia data = file.get(0);
        // Any path containing "http" anywhere, not only at the start, takes the pass-through
        // branch.
        if (!data.getPath().contains("http")) {
            File file2 = new File(data.getPath());
            HttpClient.getInstance().uploadFile(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/File/Upload", NetDialogConfig.UN_LOADING, NetBufferConfig.UN_BUFFER, 0, new SimpleNetResponseListener<JsonData>() {
                @Override
                public void onSucceed(JsonData bean, String url) {
                    // Only code 200 continues the chain; any other code ends the batch with
                    // uploadFail.
                    if (bean.getCode() == 200) {

                            Map data=(Map) bean.getData();

                        UploadModel uploadBean = null;
                        // If the conversion throws, the stack trace is printed and uploadBean
                        // stays null.
                        try {
                            uploadBean = (UploadModel) MyTranceUtil.map2Bean(data,UploadModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String fileName = uploadBean.getFileName();
                        // Takes the suffix from the last dot, including the dot: "photo.final.jpg"
                        // gives ".jpg". A null, empty or dotless name gives "".
                        String end = "";
                        if (fileName != null && fileName.length() > 0) {
                            if (fileName.contains(".")) {
                                end = fileName.substring(fileName.lastIndexOf("."));
                            }
                        }
                        Attachment attachment = new Attachment();
                        attachment.setPlatformId(platformId+"");
                        attachment.setTitle(uploadBean.getFileName());
                        attachment.setUri(uploadBean.getFilePath());
                        // The local file's length in bytes, read when the reply arrives.
                        attachment.setFilesize(file2.length() + "");
                        attachment.setAuthor(userId);
                        attachment.setAuthorname(userName);
                        // The first item of a batch gets "1", the second "2", and so on, in list
                        // order.
                        attachment.setSort(downingCount + "");
                        attachment.setFilecode(uploadBean.getFileCode());
                        attachment.setSnapshot("");
                        attachment.setExtension(end);
                        attachmentList.add(attachment);
                        downingCount++;

                        // Removing only after the attachment is added keeps the head in step with
                        // the next call's get(0).
                        file.remove(0);
                        if (file.size() > 0) {
                            uploadPic(file);
                        } else {
                            ((UploadImgContract.View) iView).uploadSuccess(attachmentList);
                            hideLoading();
                        }
                    } else {
                        ((UploadImgContract.View) iView).uploadFail();
                        hideLoading();
                    }
                }

                // A network error ends the batch the same way as a non-200 reply.
                @Override
                public void onError(Throwable throwable) {
                    ((UploadImgContract.View) iView).uploadFail();
                    hideLoading();
                }
            }), file2,platformId);
        } else {
            // Unlike the upload branch, this keeps the item's studentworkcode, and it uses the
            // item's stored extension instead of deriving one from the title.
            Attachment attachment = new Attachment();
            attachment.setPlatformId(platformId + "");
            attachment.setTitle(data.getTitle());
            attachment.setUri(data.getPath());
            attachment.setFilesize(data.getFileSize() + "");
            attachment.setAuthor(userId);
            attachment.setAuthorname(userName);
            attachment.setSort(downingCount + "");
            attachment.setStudentworkcode(data.getStudentworkcode());
            attachment.setFilecode(data.getFileCode());
            attachment.setSnapshot("");
            attachment.setExtension(data.getExtension());
            attachmentList.add(attachment);
            downingCount++;
            file.remove(0);
            if (file.size() > 0) {
                // The recursion is immediate here, so a long run of remote items nests that many
                // calls deep.
                uploadPic(file);
            } else {
                ((UploadImgContract.View) iView).uploadSuccess(attachmentList);
                hideLoading();
            }
        }
    }

    /**
     * The shown index counts finished items plus one, so it reads n/total for the nth item.
     */
    private void showLoading(List<LocalMedia> file) {
        if (this.uploadProgress == null)
            this.uploadProgress = new CustomProgress(context, false);
        this.uploadProgress.setMessage("正在上传文件" + (uploadDataCount - file.size() + 1) + "/" + uploadDataCount);
        this.uploadProgress.show();
    }

    /**
     * Dismisses only a visible dialog; a dialog that is not showing keeps its reference and is
     * reused by the next showLoading.
     */
    private void hideLoading() {
        if (uploadProgress != null && uploadProgress.isShowing()) {
            this.uploadProgress.dismiss();
            this.uploadProgress = null;
        }
    }

    /**
     * Builds one File per item path, in the same order.
     */
    private List<File> transUrl2File(List<LocalMedia> list) {
        List<File> files = new ArrayList<>(list.size());

        for (int i = 0; i < list.size(); i++) {
            files.add(new File(list.get(i).getPath()));
        }

        return files;
    }

    /**
     * onCookieSucceed parses the raw JSON with Gson and routes it through onSucceed, so both reply
     * paths share the code-200 check. On an error the view receives null instead of a reply and
     * must handle it.
     */
    @Override
    public void uploadStuWork(CoStudentWork studentWork) {
        HttpClient.getInstance().addStudentWork(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddStudentWork" + studentWork, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadImgContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadImgContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onCookieSucceed(String json, String url) {
                JsonData bean = new Gson().fromJson(json, JsonData.class);
                onSucceed(bean, url);
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadImgContract.View) iView).showSubmitFail(null);
            }
        }), studentWork);

    }

    /**
     * Same handling as uploadStuWork, but the request goes through HttpClient.addStudentWorkNew.
     */
    @Override
    public void addStudentWorkNew(CoStudentWork studentWork) {
        HttpClient.getInstance().addStudentWorkNew(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddStudentWorkNew" + studentWork, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadImgContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadImgContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onCookieSucceed(String json, String url) {
                JsonData bean = new Gson().fromJson(json, JsonData.class);
                onSucceed(bean, url);
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadImgContract.View) iView).showSubmitFail(null);
            }
        }), studentWork);
    }


    /**
     * No onCookieSucceed override, so that callback falls back to SimpleNetResponseListener's own
     * behaviour.
     */
    @Override
    public void updateStuWork(String courseCode, String studentWorkCode, String title, int order, String picCode, String content) {
        HttpClient.getInstance().updateStuWork(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/UpdateStudentWork" + courseCode + studentWorkCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadImgContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadImgContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadImgContract.View) iView).showSubmitFail(null);
            }
        }), courseCode, studentWorkCode, title, order, picCode, content);
    }

    /**
     * The attachment's uri fills both path and uri. Sort, filesize and snapshot are not carried
     * over.
     */
    public List<LocalMedia> transList(List<Attachment> attachmentList) {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < attachmentList.size(); i++) {
            Attachment data = attachmentList.get(i);
            LocalMedia media = new LocalMedia();
            media.setPath(data.getUri());
            media.setStudentworkcode(data.getStudentworkcode());
            media.setAuthor(data.getAuthor());
            media.setAuthorname(data.getAuthorname());
            media.setFileCode(data.getFilecode());
            media.setUri(data.getUri());
            media.setPlatformId(data.getPlatformId());
            media.setExtension(data.getExtension());
            media.setTitle(data.getTitle());
            list.add(media);
        }
        return list;
    }
}
