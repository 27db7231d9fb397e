/*
 * Presenter for the main screen, driven by MainContract.View through the inherited iView. It
 * forwards tab switches to the view and hands an Observer to HttpClient for the version check. For
 * the course centre it builds a NetProgressSubscriber whose request path carries the stored user
 * and organization ids, and HttpClient runs that subscriber. Results come back either as a parsed
 * JsonList or as raw JSON that is parsed first. Both paths end in the same conversion to
 * ClassTypeModel objects, which are shown only when the list is non-empty.
 */
package com.drarorel.stuEduApp.ui.main.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.main.contract.MainContract;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View>
        implements MainContract.Presenter {


    /**
     * BasePresenter keeps the view passed here, and the rest of the class reaches it as iView.
     */
    public MainPresenter(Context context, MainContract.View view) {
        super(context, view);
    }

    @Override
    public void switchTab(int position) {
        // Passes the index straight to the view without checking its range.
        iView.switchTab(position);
    }

    /**
     * 版本检测
     */
    @Override
    public void getAppVersion() {
        // The Observer is handed to HttpClient.getAppVersion, which drives its four callbacks.
        Observer<JsonData> observer = new Observer<JsonData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonData json) {
            }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onComplete() { }

        };
        HttpClient.getInstance().getAppVersion(observer);
    }

    @Override
    public void getapkfile() {

    }

    /**
     * 进入课程中心,获取首页分类
     */
    @Override
    public void enterLesson() {
        // Needs stored user info with both the user and the organization set, because their ids
        // are read directly to build the request path.
        UserData userData = SpUtil.getUserInfo();

        // The user id and the organization id are appended back to back after the path.
        // FORBID_LOADING and NORMAL_BUFFER pick this call's dialog and buffer settings, and 25 *
        // 1000 passes 25000 as the numeric setting.
        NetProgressSubscriber subscriber = new NetProgressSubscriber<>(mNetBase,
                "/CoEduMobile/course/centerconfig" + userData.getUser().getUserId()+
                        userData.getOrganization().getOrgId(), NetDialogConfig.FORBID_LOADING,
                NetBufferConfig.NORMAL_BUFFER, 25 * 1000, new SimpleNetResponseListener<JsonList>() {

            @Override
            public void onSucceed(JsonList jsonData, String messge) {
                List typeList = jsonData.getData();
                List<ClassTypeModel> classType = null;
                try {

                    // Turns the raw list of maps into ClassTypeModel beans. If this throws,
                    // classType stays null and the view is left unchanged.
                    classType = MyTranceUtil
                            .mapToBean(typeList, ClassTypeModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a non-empty converted list reaches the view, so an empty or failed result
                // leaves the current categories in place.
                if (jsonData != null && classType != null && classType.size() > 0) {
                    iView.showTypeList(classType);

                }
            }

            @Override
            public void onCookieSucceed(String json, String messge) {
                Gson gson = new Gson();
                // The TypeToken keeps the generic type Map<String, Object> that erasure would
                // otherwise drop, so Gson can build the JsonList. Calling onSucceed then gives
                // both response paths the same conversion and display.
                JsonList<Map<String, Object>> fromJson = gson.fromJson(json, new TypeToken<JsonList<Map<String, Object>>>() {
                }.getType());
                onSucceed(fromJson, messge);
            }
        });
        HttpClient.getInstance().enterLesson(subscriber);
    }
}
