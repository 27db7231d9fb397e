/*
 * Backs a file-upload screen whose files already carry a path and file code: transFormList turns
 * them into attachment records locally, with no network call. The submit methods and updateStuWork
 * post a student work and pass a code-200 reply to the view as success and anything else as
 * failure. transList maps attachments back to media items. showTitleEditDialog lets the user
 * rename one file while keeping its suffix, and reports the new name through changeTitle.
 */
package com.drarorel.stuEduApp.ui.imgwork.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.imgwork.contract.UploadWordContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UploadWordPresenter extends BasePresenter<UploadWordContract.View> implements UploadWordContract.Presenter {

    /**
     * Never reassigned in this class, so every attachment from transFormList gets platformId "1".
     */
    private  int platformId = 1;

    public UploadWordPresenter(Context mContext, UploadWordContract.View mView) {
        super(mContext, mView);
    }

    /**
     * Only code 200 counts as success; an error passes null to showSubmitFail.
     */
    @Override
    public void updateStuWork(String courseCode, String studentWorkCode, String title, int order, String picCode, String content) {
        HttpClient.getInstance().updateStuWork(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/UpdateStudentWork" + courseCode + studentWorkCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadWordContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadWordContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadWordContract.View) iView).showSubmitFail(null);
            }
        }), courseCode, studentWorkCode, title, order, picCode, content);
    }

    /**
     * A raw-JSON reply is parsed with Gson and sent through the same code-200 check in onSucceed.
     */
    @Override
    public void addStudentWorkNew(CoStudentWork studentWork) {
        HttpClient.getInstance().addStudentWorkNew(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddStudentWork" + studentWork, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadWordContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadWordContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onCookieSucceed(String json, String url) {
                JsonData bean = new Gson().fromJson(json, JsonData.class);
                onSucceed(bean, url);
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadWordContract.View) iView).showSubmitFail(null);
            }
        }), studentWork);
    }

    /**
     * Reads the stored user before the loop, so a missing user throws even for an empty list,
     * which otherwise yields an empty result. planCode becomes every attachment's studentworkcode.
     */
    @Override
    public List<Attachment> transFormList(List<LocalMedia> uploadLists, String planCode) {
        UserData user = SpUtil.getUserInfo();
        String userId = user.getUser().getUserId();
        String userName = user.getUser().getRealName();
        List<Attachment> list = new ArrayList<>();
        for (int i = 0; i < uploadLists.size(); i++) {
            LocalMedia file = uploadLists.get(i);
            String fileName = file.getTitle();
            String end = "";
            // Takes the extension from the last dot, including the dot: "notes.final.pdf" gives
            // ".pdf"; a null, empty or dotless title gives "".
            if (fileName != null && fileName.length() > 0) {
                if (fileName.contains(".")) {
                    end = fileName.substring(fileName.lastIndexOf("."));
                }
            }
            Attachment attachment = new Attachment();
            attachment.setPlatformId(platformId+"");
            attachment.setStudentworkcode(planCode);
            attachment.setTitle(file.getTitle());
            attachment.setUri(file.getPath());
            attachment.setFilesize(file.getFileSize() + "");
            attachment.setAuthor(userId);
            attachment.setAuthorname(userName);
            // One-based position in the input list: the third file gets "3".
            attachment.setSort((i + 1) + "");
            attachment.setFilecode(file.getFileCode());
            attachment.setSnapshot("");
            attachment.setExtension(end);
            list.add(attachment);
        }
        return list;
    }

    /**
     * Goes through HttpClient.addStudentWork; a raw-JSON reply is parsed and checked like a normal
     * one.
     */
    @Override
    public void uploadStuWork(CoStudentWork studentWork) {
        HttpClient.getInstance().addStudentWork(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddStudentWork" + studentWork.getStudentWorkCode(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadWordContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadWordContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onCookieSucceed(String json, String url) {
                JsonData bean = new Gson().fromJson(json, JsonData.class);
                onSucceed(bean, url);
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadWordContract.View) iView).showSubmitFail(null);
            }
        }), studentWork);
    }

    /**
     * Makes the same call with the same listener logic as uploadStuWork, so the two behave
     * identically.
     */
    @Override
    public void uploadStuWorkNew(CoStudentWork studentWork) {
        HttpClient.getInstance().addStudentWork(new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/AddStudentWork" + studentWork.getStudentWorkCode(), NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData json, String url) {
                if (json.getCode() == 200) {
                    ((UploadWordContract.View) iView).showSubmitSuccess(json);
                } else {
                    ((UploadWordContract.View) iView).showSubmitFail(json);
                }
            }

            @Override
            public void onCookieSucceed(String json, String url) {
                JsonData bean = new Gson().fromJson(json, JsonData.class);
                onSucceed(bean, url);
            }

            @Override
            public void onError(Throwable throwable) {
                ((UploadWordContract.View) iView).showSubmitFail(null);
            }
        }), studentWork);
    }

    /**
     * The uri fills both path and uri; sort, filesize and snapshot are not carried back.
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

    /**
     * Opens an edit dialog prefilled with the name without its suffix; confirming sends the
     * position and the rebuilt name to the view's changeTitle. The split here uses the first dot,
     * while transFormList takes the extension from the last dot.
     */
    @Override
    public void showTitleEditDialog(int position, String fileName) {
        // Splits at the first dot, so "report.v2.docx" gives title "report" and format ".v2.docx".
        // A name with no dot keeps the whole name as title and an empty format.
        final int dot = fileName.indexOf(".");
        final String title = dot < 0 ? fileName : fileName.substring(0, dot);
        final String format = dot < 0 ? "" : fileName.substring(dot);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_title, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(contentView);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        Window window = dialog.getWindow();
        // 90% of the screen width, height wraps content
        window.setLayout((int) ((UiUtils.getScreenWidth(context) * 0.9)), -2);

        final EditText etTitle = (EditText) contentView.findViewById(R.id.et_change_title);
        etTitle.setText(title);

        final TextView tv_text_num = (TextView) contentView.findViewById(R.id.tv_title_num);
        // Shows the current length against 40; for "report" this reads "6/40". Nothing in this
        // code enforces the 40.
        tv_text_num.setText(etTitle.getText().length()+"/40");

        // 取消
        TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancel);
        // 确定
        TextView okView = (TextView) contentView.findViewById(R.id.tv_ok);

        // Cancel only closes the dialog; the view is not told.
        cancelView.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        });

        // Joins the typed text with the original suffix: typing "final" for "report.v2.docx" gives
        // "final.v2.docx".
        okView.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            String fileTitle = etTitle.getText().toString() + format;
            // An empty name keeps the old one; the typed text is tested, since the suffix alone may be non-empty.
            if (TextUtils.isEmpty(etTitle.getText())) {
                fileTitle = fileName;
            }
            ((UploadWordContract.View) iView).changeTitle(position, fileTitle);
        });

        // Keeps the counter in step with every edit; only onTextChanged does any work.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_text_num.setText(etTitle.getText().length()+"/40");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
