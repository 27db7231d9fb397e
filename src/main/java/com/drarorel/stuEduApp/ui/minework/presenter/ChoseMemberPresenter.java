/*
 * Presenter that loads a work group's current advisors and submits the chosen members. Each
 * request's result is forwarded to the view only when the response code is 200. For submissions,
 * any other code and any request error both end in showSubmitFail. For advisors, failures produce
 * no view call.
 */
package com.drarorel.stuEduApp.ui.minework.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.minework.contract.ChoseMemberContract;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.google.gson.Gson;

import java.util.List;

/**
 * 选择成员或导师Presenter
 */
public class ChoseMemberPresenter extends BasePresenter<ChoseMemberContract.View> implements ChoseMemberContract.Presenter {

    public ChoseMemberPresenter(Context context, ChoseMemberContract.View iView) {
        super(context, iView);
    }

    /**
     * 获取工作组当前导师
     */
    public void getAdvisors(String url) {
        // The url argument is appended to the endpoint path and also passed to HttpClient as the
        // request argument.
        HttpClient.getInstance().getAdvisors(new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetAdvisors" + url, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<AdvisorsModel>>() {
            @Override
            public void onSucceed(JsonList<AdvisorsModel> data, String arg) {
                // Only a code of 200 reaches the view. Any other code is dropped silently.
                if (data.getCode() == 200) {
                    iView.showCurrentTeac(data.getData());
                }
            }

            // Request errors are swallowed here, so the view is not told when advisors fail to
            // load.
            @Override
            public void onError(Throwable e) {

            }
        }), url);
    }

    /**
     * 提交添加选择的成员
     */
    public void submitMembers(List<CoStudentWorkMember> coStudentWorkMembers, String url) {
        // The member list and url are both passed to HttpClient. The view is told the outcome only
        // through the listener below.
        HttpClient.getInstance().submitMembers(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/AddWorkGroupMember" + coStudentWorkMembers, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<SubmitMemberModel>() {
            @Override
            public void onSucceed(SubmitMemberModel data, String arg) {
                // A transport success with a non-200 code is still treated as a failed submission.
                if (data.getCode() == 200) {
                    iView.showSubmitSuccess(data);
                } else {
                    iView.showSubmitFail();
                }
            }

            @Override
            public void onCookieSucceed(String json, String arg) {
                // Parses the raw JSON into a SubmitMemberModel and reuses onSucceed, so the
                // code-200 check applies on this path too.
                onSucceed(new Gson().fromJson(json, SubmitMemberModel.class), arg);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is reported to the view with the same callback as a rejected
                // submission.
                iView.showSubmitFail();
            }

        }), coStudentWorkMembers, url);
    }
}
