/*
 * Backs a filterable, paged mission list. It fetches student missions for a given page and filter
 * set, and gathers the classes of all the student's courses into one list for the view. It also
 * builds two filter option lists from string array resources. The course request can answer with
 * typed data or with raw JSON. The raw route rebuilds MineClassesModel objects by hand, then joins
 * the typed route in onSucceed, which flattens the class lists.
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
import com.drarorel.stuEduApp.ui.classes.model.MineClassesModel;
import com.drarorel.stuEduApp.ui.home.contract.MissionListContract;
import com.drarorel.stuEduApp.ui.home.model.CheckMissionsScreenModel;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MissionListPresenter extends BasePresenter<MissionListContract.View> implements MissionListContract.Presenter {

    public MissionListPresenter(Context context, MissionListContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getMissions(int page, int[] misionKinds, String[] courseTypes, int[] workTypes) {
        // The page and the three filter arrays are passed straight through. The constants false
        // and 10 match HomePresenter's call, but the trailing value is 0 here and 1 there.
        HttpClient.getInstance().getStuMissions(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetStudentMissions",
                NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER, 250,
                new SimpleNetResponseListener<JsonList<StuMissionModel>>() {
                    @Override
                    public void onSucceed(JsonList<StuMissionModel> response, String cookie) {
                        // Only a 200 reply with non-null data reaches showStuMissions. Any other
                        // successful reply produces no view callback, whereas HomePresenter shows
                        // an empty list in that case.
                        if (response != null && response.getCode() == 200 && response.getData() != null) {
                            iView.showStuMissions(response.getData());
                            // 请求成功
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base handler runs first, then the view receives the exception
                        // message, which is null for exceptions created without one.
                        iView.showErrorView(e.getMessage());
                    }
                }), false, page, 10, misionKinds, courseTypes, workTypes, 0);
    }



    @Override
    public void shoeAllClassData() {
        UserData userData = SpUtil.getUserInfo();
        // The path string is built from the saved user's id, so SpUtil.getUserInfo() and getUser()
        // must return non-null.
        HttpClient.getInstance().mineCourse(new NetProgressSubscriber<>(mNetBase, "CoEduMobile/course/getstudentcourse/"+userData.getUser().getUserId(),
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.NORMAL_BUFFER, 750,
                new SimpleNetResponseListener<JsonList<MineClassesModel>>(){

                    @Override
                    public void onSucceed(JsonList<MineClassesModel> response, String cookie) {
                        if (response != null && response.getCode() == 200) {
                            List<MineClassesModel> listdata = response.getData();
                            // Flattens every course's class list into one list, skipping null
                            // courses and courses with an empty class list. For example, two
                            // courses with 2 and 0 classes give 2 entries. showChoseCourse is
                            // called even when the result is empty.
                            List<MineClassesModel.ClassListBean> data =  new ArrayList<>();
                            for(int i=0;listdata != null && i<listdata.size();i++){
                                if(listdata.get(i) != null && listdata.get(i).getClassList().size()>0){
                                    data.addAll(listdata.get(i).getClassList());
                                }
                            }
                            iView.showChoseCourse(data);

                            // 请求成功
                        }
                    }

                    @Override
                    public void onCookieSucceed(String jsonString, String key) {
                        // The base handler runs before the local parse, and the parsed model then
                        // goes through onSucceed.
                        super.onCookieSucceed(jsonString, key);
                        // Parsing into the raw JsonList class leaves data as a list of Gson maps,
                        // so each course is rebuilt by hand. Gson reads untyped JSON numbers as
                        // Double, which is why classInt is cast to double.
                        JsonList model = new Gson().fromJson(jsonString, JsonList.class);
                        String classType;
                        double classInt;
                        List<MineClassesModel> modelList = new  ArrayList<>();
                        List<MineClassesModel.ClassListBean>  classLis;
                        if (model != null && model.getData() != null) {
                            List<Map<String, Object>> maplist = (List<Map<String, Object>>) model.getData();

                            for (int i = 0; i < maplist.size(); i++) {
                                // Each course is converted inside its own try, so an entry whose
                                // fields are missing or of another type is skipped while the rest
                                // still load. For example, 3 entries with one bad entry yield 2
                                // models.
                                try {
                                    MineClassesModel modelData = new MineClassesModel();
                                    classType = (String) maplist.get(i).get("classType");
                                    classInt = (double) maplist.get(i).get("classInt");
                                     classLis = MyTranceUtil.mapToBean((List<Map<String, Object>>) maplist.get(i).get("classList"),MineClassesModel.ClassListBean.class);
                                    modelData.setClassType(classType);
                                    modelData.setclassInt(classInt);
                                    modelData.setClassList(classLis);
                                    modelList.add(modelData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Replaces the raw maps with the rebuilt models so onSucceed can read
                            // them as MineClassesModel. When the body or its data is null, the
                            // model passes on unchanged and onSucceed's null and code checks
                            // decide the outcome.
                            model.setData(modelList);
                        }
                        onSucceed(model,key);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }



    /**
     * Builds the review-status options from R.array.commitStatuses, constructing each one with its
     * index minus 2. The first option's code is then set to -2 and the option is preselected; the
     * second option's code is set to 99. The remaining options keep only the constructor value, so
     * indices 2 and 3 get 0 and 1.
     */
    public List<CheckMissionsScreenModel> handleReviewFlagData() {
        List<CheckMissionsScreenModel> data = new ArrayList<>();
        String[] item = context.getResources().getStringArray(R.array.commitStatuses);
        for (int i = 0; i < item.length; i++) {
            String str = item[i].toString();
            CheckMissionsScreenModel model = new CheckMissionsScreenModel(i-2,str);
            if(i==0){
                model.setcheckScreenCode(-2);
                model.setCheck(true);
            }else if(i==1){
                model.setcheckScreenCode(99);
            }
            data.add(model);
        }
        return data;
    }

    /**
     * Same pattern for R.array.workTypes, but with index minus 1. The first option's code is set
     * to -2 and the option is preselected, while later options keep the constructor value, so
     * indices 1 and 2 get 0 and 1.
     */
    public List<CheckMissionsScreenModel> handleWorkTypesData() {
        List<CheckMissionsScreenModel> data = new ArrayList<>();
        String[] item = context.getResources().getStringArray(R.array.workTypes);
        for (int i = 0; i < item.length; i++) {
            String str = item[i].toString();
            CheckMissionsScreenModel model = new CheckMissionsScreenModel(i-1,str);
            if(i==0){
                model.setcheckScreenCode(-2);
                model.setCheck(true);
            }
            data.add(model);
        }
        return data;
    }
}
