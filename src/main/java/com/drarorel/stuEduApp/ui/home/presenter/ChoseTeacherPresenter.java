/*
 * Drives the teacher-selection view through two network calls: fetching the advisors for a course
 * and submitting a list of work-group members. Each call builds a NetProgressSubscriber with
 * FORBID_LOADING and UN_BUFFER settings. Its listener turns the server reply into a callback on
 * iView, the view held by the base presenter.
 */
package com.drarorel.stuEduApp.ui.home.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.editnote.model.AdvisorsModel;
import com.drarorel.stuEduApp.ui.home.contract.ChoseTeacherContract;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.google.gson.Gson;

import java.util.List;

public class ChoseTeacherPresenter extends BasePresenter<ChoseTeacherContract.View> implements ChoseTeacherContract.Presenter {
    public ChoseTeacherPresenter(Context context, ChoseTeacherContract.View iView) {
        super(context, iView);
    }

    @Override
    public void  getAdvisors(String courseCode){
        // The course code is appended to the path string given to the subscriber and is also
        // passed to getAdvisors as the request argument. Only a code of 200 reaches the view. This
        // listener adds no handling for other codes or for errors, so in those cases the view
        // keeps whatever it showed before.
        HttpClient.getInstance().getAdvisors(new NetProgressSubscriber<>(mNetBase,"/coeduMobile/StudentWork/GetAdvisors"+courseCode,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,
                new SimpleNetResponseListener<JsonList<AdvisorsModel>>(){
                    @Override
                    public void onSucceed(JsonList<AdvisorsModel> response, String cookie) {
                    if(response.getCode()==200){
                        iView.showCurrentTeac(response.getData());
                    }
                    }
                }),courseCode);
    }


   @Override
    public void  submitMembers(List<CoStudentWorkMember> data, String groupId){
       // Unlike getAdvisors, a non-200 code and a transport error both end in showSubmitFail, so
       // every path handled here ends in a view callback.
       HttpClient.getInstance().submitMembers(new NetProgressSubscriber<>(mNetBase,"/CoEduMobile/StudentWork/AddWorkGroupMember"+data,
               NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,
               new SimpleNetResponseListener<SubmitMemberModel>(){

                   @Override
                   public void onSucceed(SubmitMemberModel response, String cookie) {
                       if(response.getCode()==200){
                           iView.showSubmitSuccess(response);
                       }else {
                           iView.showSubmitFail();
                       }
                   }

                   @Override
                   public void onCookieSucceed(String jsonString, String key) {
                       // A reply delivered as raw JSON is parsed with Gson into SubmitMemberModel
                       // and sent through onSucceed, so both delivery routes share the same 200
                       // check.
                       SubmitMemberModel model = new Gson().fromJson(jsonString, SubmitMemberModel.class);
                       onSucceed(model,key);

                   }
                   @Override
                   public void onError(Throwable e) {
                       iView.showSubmitFail();
                   }
               }),data,groupId);
    };

}
