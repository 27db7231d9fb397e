/*
 * Loads the current user's student-work list and the course list for a popup, and passes both to
 * the view. The work list is requested as an untyped JsonList, so each element is handled as a
 * Map. onSucceed first converts each map's nested member list and group map into beans and writes
 * them back into that same map. It then converts the whole list into MineWorkModel objects. Both
 * requests use a NetProgressSubscriber with no loading dialog and no buffering, and both route a
 * raw-string result through Gson into onSucceed.
 */
package com.drarorel.stuEduApp.ui.work.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.contract.PushWorkContract;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class PushWorkPresenter extends BasePresenter<PushWorkContract.View> implements PushWorkContract.Presenter{

    public PushWorkPresenter(Context context, PushWorkContract.View iView) {
        super(context, iView);
    }

    @Override
    public void showMineWorkList(String courseId, int couts, String startTime, String endTime) {
        // The user id comes from stored user info and is also joined with "istrue" into the key
        // string, so each user gets a distinct key.
        String userId =  SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getMineWorkList(new NetProgressSubscriber<JsonList>(mNetBase, "/CoEduMobile/StudentWork/GetStudentWorkList" + userId + "istrue",NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,
                new SimpleNetResponseListener<JsonList>() {
                    @Override
                    public void onSucceed(JsonList data, String cacheKey) {
                        List mapList = data.getData();
                        List workModels = null;
                        // A null or empty list is reported through showErrorView with the
                        // no_more_data text, rather than as an empty list.
                        if (mapList != null && mapList.size() > 0) {
                            try {
                                // The nested values are replaced in place before the outer
                                // conversion, so mapToBean on the full list receives member and
                                // group values that are already beans.
                                for (int i = 0; i < mapList.size(); i++) {
                                    List<MineWorkModel.StudentWorkMemberBean> member = MyTranceUtil.mapToBean((List<Object>) (((Map) mapList.get(i)).get("StudentWorkMember")), MineWorkModel.StudentWorkMemberBean.class);
                                    MineWorkModel.StudentWorkGroupBean groupBean = (MineWorkModel.StudentWorkGroupBean) MyTranceUtil.map2Bean((Map<String, Object>) ((Map) mapList.get(i)).get("StudentWorkGroup"), MineWorkModel.StudentWorkGroupBean.class);
                                    ((Map) mapList.get(i)).put("StudentWorkMember", member);
                                    ((Map) mapList.get(i)).put("StudentWorkGroup", groupBean);
                                }
                                workModels = MyTranceUtil.mapToBean(mapList, MineWorkModel.class);
                                iView.showList(workModels);
                            }catch (Exception e){
                                e.printStackTrace();
                                iView.showErrorView(e.toString());
                            }
                        } else {
                            iView.showErrorView(context.getString(R.string.no_more_data));
                        }

                    }

                    @Override
                    public void onCookieSucceed(String  s, String cacheKey) {
                        // Parsed without a type argument, so Gson builds the list elements as
                        // maps, which is the form that onSucceed's casts expect.
                        JsonList jsonResult = new Gson().fromJson(s, JsonList.class);
                        onSucceed(jsonResult, cacheKey);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Falls back to toString when the throwable has no message, so the view
                        // always receives non-null text.
                        iView.showErrorView(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                    }
                }),courseId,null,true,couts,startTime,endTime);
    }

    @Override
    public void shoeAllClassData() {
        // Fetches the courses for the popup, passing false as the final argument to
        // getStuWorkCourse. A failed request calls showPopClass with null, so the view has to
        // accept null as the failure case.
        HttpClient.getInstance().getStuWorkCourse(new NetProgressSubscriber<JsonList<MineClassesModel.ClassListBean>>(mNetBase, "/CoEduMobile/course/getstudentworkcourse",NetDialogConfig.FORBID_LOADING
                , NetBufferConfig.UN_BUFFER,500,
                new SimpleNetResponseListener<JsonList<MineClassesModel.ClassListBean>>() {
                    @Override
                    public void onSucceed(JsonList<MineClassesModel.ClassListBean> responseBody, String cacheKey) {
                        iView.showPopClass(responseBody);
                    }
                    @Override
                    public void onCookieSucceed(String responseBody, String cacheKey) {
                        JsonList<MineClassesModel.ClassListBean> jsonResult = new Gson().fromJson(responseBody, new TypeToken<JsonList<MineClassesModel.ClassListBean>>(){}.getType());
                        onSucceed(jsonResult, cacheKey);
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        iView.showPopClass(null);
                    }
                }),false);
    }
}
