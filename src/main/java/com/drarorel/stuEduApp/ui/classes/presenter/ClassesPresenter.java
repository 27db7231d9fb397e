/*
 * Drives the course list screen: switchTab forwards a tab index to the view, and two requests for
 * the current user and organization load filter conditions and course type configuration. Each
 * response's data arrives as a list of maps that MyTranceUtil.mapToBean turns into beans, and only
 * a non-empty converted list reaches the view. Both delivery paths, the typed response and the raw
 * cookie JSON, go through the same onSucceed.
 */
package com.drarorel.stuEduApp.ui.classes.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.classes.contract.ClassesContract;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.classes.model.ScreenData;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class ClassesPresenter extends BasePresenter<ClassesContract.View> implements ClassesContract.Presenter {
    public ClassesPresenter(Context context, ClassesContract.View view) {
        super(context, view);
    }

    public void switchTab(int index) {
        iView.switchTab(index);
    }

    /**
     * Loads the filter conditions for the given type for the current user and organization, using
     * NORMAL_BUFFER.
     */
    public void screenData(String type) {

        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().screenSelect(new NetProgressSubscriber<JsonList>(mNetBase,
                        "/CoEduMobile/course/coursecondition" + userInfo.getUser().getUserId()+userInfo.getOrganization().getOrgId() + type,
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.NORMAL_BUFFER,
                        400,
                        new SimpleNetResponseListener<JsonList>() {
                            @Override
                            public void onSucceed(JsonList list, String cacheKey) {
                                // A null response returns at once; no empty or error view is
                                // shown.
                                if (list == null) {
                                    return;
                                }

                                List<ScreenData> screenDataList = null;
                                List<Map<String, Object>> data = list.getData();

                                // A conversion failure is only printed and leaves screenDataList
                                // null, so nothing reaches the view.
                                try {
                                    screenDataList = MyTranceUtil.mapToBean(data, ScreenData.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (list != null) {
                                    if (screenDataList != null) {
                                        int size = screenDataList.size();

                                        // An empty list is not passed to the view.
                                        if (size > 0) {

                                            iView.showScreenData(screenDataList);
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onCookieSucceed(String json, String cacheKey) {
                                Gson gson = new Gson();
                                // Parsed as a list of maps, the same shape the typed path hands to
                                // mapToBean.
                                JsonList<Map<String, Object>> jsonList = gson.fromJson(json, new TypeToken<JsonList<Map<String, Object>>>() {
                                }.getType());
                                onSucceed(jsonList, cacheKey);
                            }

                        }),type );
    }

    /**
     * Loads the course type configuration for the current user and organization; unlike
     * screenData, no extra argument follows the subscriber.
     */
    public void enterLesson() {
        UserData userInfo = SpUtil.getUserInfo();
        HttpClient.getInstance().enterLesson(new NetProgressSubscriber<JsonList>(mNetBase,
                "/CoEduMobile/course/centerconfig"+userInfo.getUser().getUserId()+userInfo.getOrganization().getOrgId(),
                        NetDialogConfig.FORBID_LOADING,
                        NetBufferConfig.NORMAL_BUFFER,
                        25000,
                        new SimpleNetResponseListener<JsonList>() {
                            @Override
                            public void onSucceed(JsonList list, String cacheKey) {
                                if (list == null) {
                                    return;
                                }

                                List<ClassTypeModel> typeList = null;
                                List<Map<String, Object>> data = list.getData();

                                try {
                                   // Same conversion rule as screenData: a failure leaves typeList
                                   // null and the view is not called.
                                   typeList = MyTranceUtil.mapToBean(data, ClassTypeModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (list != null) {
                                    if (typeList != null) {
                                        int size= typeList.size();

                                        // Only a non-empty type list calls showTypeList.
                                        if (size > 0) {
                                            iView.showTypeList(typeList);
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onCookieSucceed(String json, String cacheKey) {
                                Gson gson = new Gson();
                                JsonList<Map<String, Object>> jsonList = gson.fromJson(json, new TypeToken<JsonList<Map<String, Object>>>() {
                                }.getType());
                                onSucceed(jsonList, cacheKey);
                            }

                        }));
    }
}
