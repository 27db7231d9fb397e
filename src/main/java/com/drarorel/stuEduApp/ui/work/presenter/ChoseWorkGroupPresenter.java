/*
 * Fetches a user's work groups and shows them in the view. getWorkGroup builds a subscriber on the
 * GetWorkGroup path with the user id appended. Its listener parses cookie JSON into a typed
 * JsonList and funnels it into onSucceed, which calls showGroups, while failures go to
 * showSubmitFail. HttpClient.getWorkGroup then starts the request with the same user id.
 */
package com.drarorel.stuEduApp.ui.work.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.contract.ChoseWorkGroupContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ChoseWorkGroupPresenter extends BasePresenter<ChoseWorkGroupContract.View> implements ChoseWorkGroupContract.Presenter {
    public ChoseWorkGroupPresenter(Context context, ChoseWorkGroupContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getWorkGroup(String userId) {

        // The id is appended right after the path with no separator, e.g. "u1" gives
        // "/CoEduMobile/StudentWork/GetWorkGroupu1", and a null id appends the text "null".
        String url = "/CoEduMobile/StudentWork/GetWorkGroup" + userId;

        NetProgressSubscriber<JsonList<GroupModel>> netProgressSubscriber =
                new NetProgressSubscriber<JsonList<GroupModel>>(mNetBase, url, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<GroupModel>>() {
                    @Override
                    public void onCookieSucceed(String json, String key) {
                        // Typed JsonList parse: items arrive as GroupModel instances,
                        // and the key fills the tag slot.
                        JsonList<GroupModel> result = new Gson().fromJson(json, new TypeToken<JsonList<GroupModel>>() {
                        }.getType());
                        onSucceed(result, key);
                    }

                    @Override
                    public void onSucceed(JsonList<GroupModel> result, String cookie) {
                        iView.showGroups(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is passed on as is, so the view may receive null
                        // when the exception carries none.
                        iView.showSubmitFail(e.getMessage());
                    }
                });
        HttpClient.getInstance().getWorkGroup(netProgressSubscriber, userId);
    }


}
