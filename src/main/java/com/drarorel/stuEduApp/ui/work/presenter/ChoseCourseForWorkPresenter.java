/*
 * Loads the courses a student can pick for a work and hands them to the view. shoeAllClassData
 * builds a NetProgressSubscriber whose listener forwards a typed course list to showChoseCourse.
 * It then passes that subscriber to HttpClient.getStuWorkCourse, which starts the request. JSON
 * arriving through onCookieSucceed is parsed and routed into the same onSucceed path.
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
import com.drarorel.stuEduApp.ui.work.contract.ChoseCourseForWorkContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class ChoseCourseForWorkPresenter extends BasePresenter<ChoseCourseForWorkContract.View> implements ChoseCourseForWorkContract.Presenter {
    public ChoseCourseForWorkPresenter(Context context, ChoseCourseForWorkContract.View iView) {
        super(context, iView);
    }

    @Override
    public void shoeAllClassData() {
        NetProgressSubscriber<JsonList<MineClassesModel.ClassListBean>> netProgressSubscriber =
                new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/course/getstudentworkcourse", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 2500, new SimpleNetResponseListener<JsonList<MineClassesModel.ClassListBean>>() {
                    @Override
                    public void onSucceed(JsonList<MineClassesModel.ClassListBean> result, String tag) {
                        // Both the listener's direct result and the JSON parsed in onCookieSucceed
                        // end here, so the view receives the list through one call either way.
                        iView.showChoseCourse(result);
                    }

                    @Override
                    public void onCookieSucceed(String json, String key) {
                        // Parsing with the full generic type yields each item as a ClassListBean.
                        // The key goes into the tag parameter.
                        onSucceed(new Gson().<JsonList<MineClassesModel.ClassListBean>>fromJson(json, new TypeToken<JsonList<MineClassesModel.ClassListBean>>() {
                        }.getType()), key);
                    }

                    // A failure is not passed on, so the view gets neither a showChoseCourse call
                    // nor an error message.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
        // The request starts only here, once the listener is fully built; the subscriber is what
        // carries the outcome back into this presenter.
        HttpClient.getInstance().getStuWorkCourse(netProgressSubscriber, false);
    }
}
