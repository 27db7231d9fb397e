/*
 * Supplies the home screen with three things: a static entry list built from a string array
 * resource, the student's missions fetched with fixed filters, and a lesson category list fetched
 * per user and organization. Network results are pushed to the HomeContract view through iView. A
 * failed mission request ends in showEmptyList. The lesson request updates the view only when
 * conversion yields at least one item.
 */
package com.drarorel.stuEduApp.ui.home.presenter;

import android.content.Context;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.model.UserData;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.contract.HomeContract;
import com.drarorel.stuEduApp.ui.home.model.MissionModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(Context context, HomeContract.View iView) {
        super(context, iView);
    }

    /**
     * Makes one MissionModel per string in R.array.home_item, keeping the resource order and
     * setting only the name; an empty array gives an empty list.
     */
    public List<MissionModel> handleMissions() {
        List<MissionModel> data = new ArrayList<>();
        String[] item = context.getResources().getStringArray(R.array.home_item);
        for (int i = 0; i < item.length; i++) {
            MissionModel missionModel = new MissionModel();
            String missionName = item[i].toString();
            missionModel.setMissionName(missionName);
            data.add(missionModel);
        }
        return data;
    }


    public void getMissions() {
        // Fixed filters: mission kinds 99 and 2, with empty course-type and work-type arrays. The
        // positional arguments match MissionListPresenter's call with page 1, except the trailing
        // value, which is 1 here rather than 0.
        int[] misionKinds = {99, 2};
        String[] courseTypes = {};
        int[] workTypes = {};
        HttpClient.getInstance().getStuMissions(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetStudentMissions",
                NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonList<StuMissionModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuMissionModel> response, String cookie) {
                        // A null response or any non-200 code is shown as an empty list, the same
                        // outcome as a transport error in onError.
                        if (response != null && response.getCode() == 200) {
                            iView.showStuMission(response.getData());
                            // 请求成功
                        } else {
                            // 请求错误
                            iView.showEmptyList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        iView.showEmptyList();
                    }
                }), false, 1, 10, misionKinds, courseTypes, workTypes, 1);
    }


    @Override
    public void enterLesson(){
        UserData userData = SpUtil.getUserInfo();
        // The saved user id and organization id are concatenated onto the path string.
        // getUserInfo, getUser and getOrganization must all return non-null here, or this line
        // throws.
        HttpClient.getInstance().enterLesson(new NetProgressSubscriber<JsonList>(mNetBase, "/CoEduMobile/course/centerconfig"+userData.getUser().getUserId()+userData.getOrganization().getOrgId(),
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 25000,
                new SimpleNetResponseListener<JsonList>(){

                    @Override
                    public void onSucceed(JsonList response, String cookie) {
                        // The data elements are maps (see onCookieSucceed), and
                        // MyTranceUtil.mapToBean turns each one into a ClassTypeModel. If the
                        // conversion throws, data stays null and the view is not updated.
                        List list = (List) response.getData();
                        List<ClassTypeModel> data = null;
                        try {
                            data = MyTranceUtil.mapToBean(list, ClassTypeModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty or unconverted list leaves the view unchanged; this method has
                        // no empty-state callback.
                        if (response != null && data != null &&data.size()>0) {
                           iView.showTypeList(data);
                            // 请求成功
                        }


                    }
                    @Override
                    public void onCookieSucceed(String jsonString, String key) {
                        // Raw JSON is parsed into a JsonList whose data elements are Map<String,
                        // Object>, the shape mapToBean receives in onSucceed.
                        JsonList model = new Gson().fromJson(jsonString, new TypeToken<JsonList<Map<String, Object>>>() {
                        }.getType());
                        onSucceed(model,key);
                    }
                }));
    }
}
