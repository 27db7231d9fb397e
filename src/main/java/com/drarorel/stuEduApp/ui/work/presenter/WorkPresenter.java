/*
 * Fetches the course list for a popup and hands it to the view, using the same request and
 * listener as PushWorkPresenter.shoeAllClassData. A normal response and a raw-string response
 * parsed by Gson both reach showPopClass. A network error calls showPopClass with null, so a null
 * argument marks failure.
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
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.work.contract.WorkContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class WorkPresenter extends BasePresenter<WorkContract.View> implements WorkContract.Presenter {

    public WorkPresenter(Context context, WorkContract.View iView) {
        super(context, iView);
    }

    @Override
    public void shoeAllClassData() {
        // The request uses a fixed key string with no user or course part, shows no loading dialog
        // and is not buffered; false is passed as the last argument of getStuWorkCourse.
        HttpClient.getInstance().getStuWorkCourse(new NetProgressSubscriber<JsonList<MineClassesModel.ClassListBean>>(mNetBase, "/CoEduMobile/course/getstudentworkcourse",NetDialogConfig.FORBID_LOADING
                , NetBufferConfig.UN_BUFFER,500,
                new SimpleNetResponseListener<JsonList<MineClassesModel.ClassListBean>>() {
                    @Override
                    public void onSucceed(JsonList<MineClassesModel.ClassListBean> responseBody, String cacheKey) {
                        iView.showPopClass(responseBody);
                    }

                    @Override
                    public void onCookieSucceed(String responseBody, String cacheKey) {
                        // Gson is given the full generic type, so the elements are parsed
                        // as ClassListBean.
                        JsonList<MineClassesModel.ClassListBean> jsonResult = new Gson().fromJson(responseBody,
                                new TypeToken<JsonList<MineClassesModel.ClassListBean>>() {}.getType());
                        // Sends the parsed result down the same path as a normal response, so the
                        // view sees no difference between the two.
                        onSucceed(jsonResult, cacheKey);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.showPopClass(null);
                    }
                }),false);

    }
}
