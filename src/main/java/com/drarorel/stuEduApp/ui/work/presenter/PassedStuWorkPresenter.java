/*
 * Drives a screen of student works through its view. It fetches the class list and the group list
 * for a work, and loads paged student works filtered by user, work, state, text, classes and
 * groups. It also builds the date-filter options. Each network call goes through HttpClient with a
 * NetProgressSubscriber that shows no loading dialog and does not buffer, and its listener maps
 * success, empty and failure results to view callbacks. The helper methods turn the user's checked
 * classes or groups into comma-joined id strings and display-name strings.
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
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.minework.model.AllClassesModel;
import com.drarorel.stuEduApp.ui.minework.model.GroupModel;
import com.drarorel.stuEduApp.ui.work.contract.PassedStuWorkContract;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PassedStuWorkPresenter extends BasePresenter<PassedStuWorkContract.View> implements PassedStuWorkContract.Presenter{

    public PassedStuWorkPresenter(Context context, PassedStuWorkContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getALLClass(String WorkId) {

        // The second argument joins the endpoint path with WorkId, so each work gets its own key
        // string; on success the classes go to showAllClassList.
        HttpClient.getInstance().getAllClass(new NetProgressSubscriber<JsonList<AllClassesModel>>(mNetBase,"/CoEduMobile/StudentWork/GetClassList"+WorkId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,
                        new SimpleNetResponseListener<JsonList<AllClassesModel>>() {
                            @Override
                            public void onSucceed(JsonList<AllClassesModel> data, String cacheKey) {
                                // Any exception while reading the data or updating the view is
                                // only printed, and the view gets no failure callback in that
                                // case; only a network error reaches showALLClassFail.
                                try {
                                    List<AllClassesModel> classList = data.getData();
                                    iView.showAllClassList(classList);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                iView.showALLClassFail();
                            }
                        }),
                WorkId);
    }

    @Override
    public void getWorkGroup(String WorkId) {

        // Same request shape as getALLClass: the key string is the group endpoint path followed by
        // WorkId.
        HttpClient.getInstance().getWorkGroup(new NetProgressSubscriber<JsonList<GroupModel>>(mNetBase, "/CoEduMobile/StudentWork/GetWorkGroup" + WorkId,NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,
                new SimpleNetResponseListener<JsonList<GroupModel>>() {

                    @Override
                    public void onSucceed(JsonList<GroupModel> object, String cacheKey) {
                        iView.showGroups(object);
                    }

                    // Both a normal result and a raw-string result end in showGroups, because the
                    // string is parsed here and handed to onSucceed.
                    @Override
                    public void onCookieSucceed(String s, String cacheKey) {
                        // Gson is given the full generic type, so the elements come back as
                        // GroupModel before being passed to onSucceed.
                        JsonList<GroupModel> jsonResult = new Gson().fromJson(s, new TypeToken<JsonList<GroupModel>>(){}.getType());
                        onSucceed(jsonResult,cacheKey);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        iView.showGroupFiled();
                    }
                }),WorkId);
    }

    /**
     * Builds six filter entries in a fixed order. Index 0 is the 时间不限 entry, indexes 1 to 4 come
     * from getPastDate(0) to getPastDate(3) (today, yesterday, the day before, and the open-ended
     * 三天前 range), and the last is the 自定义事件 entry. The first and last entries both get 0 and the
     * current time in milliseconds as their first two constructor arguments.
     */
    @Override
    public ArrayList<StuWorkDateModel> getPastDate() {
        ArrayList<StuWorkDateModel>dates=new ArrayList<>();
        StuWorkDateModel noLimite=new StuWorkDateModel(0, Calendar.getInstance().getTime().getTime(),"时间不限");
        dates.add(0,noLimite);
        for (int i = 0; i <4; i++) {
            dates.add(getPastDate(i));
        }
        dates.add(new StuWorkDateModel(0, Calendar.getInstance().getTime().getTime(),"自定义事件"));
        return dates;
    }

    /**
     * Returns a one-day window bounded by local midnights: lastTime is the start of the day that
     * lies 'past' days ago, and secondTime is the following midnight. Example: called at 15:00 on
     * 10 March with past = 1, lastTime is 9 March 00:00, secondTime is 10 March 00:00 and the
     * label is 昨天.
     */
    public static StuWorkDateModel getPastDate(int past) {
        StuWorkDateModel model=new StuWorkDateModel();
        Calendar calendarLast = Calendar.getInstance();
        calendarLast.setTime(new Date());
        calendarLast.set(Calendar.HOUR_OF_DAY, 0);
        calendarLast.set(Calendar.MINUTE, 0);
        calendarLast.set(Calendar.SECOND, 0);
        calendarLast.set(Calendar.MILLISECOND, 0);
        // Subtracting from DAY_OF_YEAR relies on Calendar's default lenient mode, so a value of 0
        // or below rolls back into the previous year instead of failing.
        calendarLast.set(Calendar.DAY_OF_YEAR, calendarLast.get(Calendar.DAY_OF_YEAR) - past);
        // Captured before the +1 step so that the MM-dd label names the start day of the window,
        // not the next day.
        Date today = calendarLast.getTime();
        model.setLastTime(calendarLast.getTime().getTime());
        calendarLast.set(Calendar.DAY_OF_YEAR, calendarLast.get(Calendar.DAY_OF_YEAR) + 1);
        model.setSecondTime(calendarLast.getTime().getTime());
        String result = new SimpleDateFormat("MM-dd").format(today);
        if (past == 0) {
            model.setDataText("今天");
        } else if (past == 1) {
            model.setDataText("昨天");
        } else if (past == 2) {
            model.setDataText("前天");
        } else if(past==3){
            model.setDataText("三天前");
            model.setLastTime(0);
        }else {
            // Any other value of past, including a negative one, is labelled with the start day as
            // MM-dd; for example, past = 5 on 10 March gives 03-05.
            model.setDataText(result);
        }
        return model;
    }

    @Override
    public void loadAccessList(String userId, String WorkId, int pageNum, int stateId, String content,String classIds,String groupIds) {
        // The key string joins the path, WorkId, pageNum and "--", so each page of a work has its
        // own key; the subscriber's generic type is inferred from the listener.
        HttpClient.getInstance().getStuWorks(new NetProgressSubscriber<>(mNetBase, "/coeduMobile/StudentWork/GetStudentWorks"+WorkId+pageNum+"--", NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER,500,new SimpleNetResponseListener<JsonList<AssessListModel>>() {

            @Override
            public void onSucceed(JsonList<AssessListModel> object, String cacheKey) {
                // A null body or any code other than 200 is shown as an empty view, not as an
                // error, and a 200 result with an empty list is also shown as empty. Only onError
                // leads to showErrorView.
                if (object == null||object.getCode() != 200) {
                    iView.showEmptyView();
                } else {
                    List<AssessListModel> data = object.getData();
                    if (data.size() > 0) {
                        iView.showList(data);
                    } else {
                        iView.showEmptyView();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The base listener's onError runs first, and then the view switches to its error
                // state.
                super.onError(e);
                iView.showErrorView();
            }
        }), userId, WorkId, pageNum, stateId, content,classIds,groupIds);

    }

    @Override
    public String transGroupIdList2Str(List<GroupModel> checkedModels) {
        // Joins group ids with commas and no trailing separator, e.g. ids 3 and 7 give "3,7"; an
        // empty list gives an empty string. Unlike transGroupNameList2Str, there is no null check
        // and no fallback text.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < checkedModels.size(); i++) {
            sb.append(checkedModels.get(i).getGroupId());
            if (i != checkedModels.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * 将选中的组名列表装换成字符串
     */
    @Override
    public String transGroupNameList2Str(List<GroupModel> checkedModels) {
        // A null or empty selection falls back to 全部分组, so the label shown is never blank.
        if (checkedModels!=null&&checkedModels.size()>0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < checkedModels.size(); i++) {
                sb.append(checkedModels.get(i).getGroupName());
                if (i != checkedModels.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "全部分组";
    }

    /**
     * 将选中的班级装换成字符串
     */
    @Override
    public String transClassNameList2Str(List<AllClassesModel> checkedModels) {
        // Uses the same joining as the group names, with 全部班级 as the fallback for a null or empty
        // selection.
        if (checkedModels!=null&&checkedModels.size()>0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < checkedModels.size(); i++) {
                sb.append(checkedModels.get(i).getName());
                if (i != checkedModels.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return "全部班级";
    }

    @Override
    public String transClassIdList2Str(List<AllClassesModel> checkedModels) {
        // Joins class IDs with commas, e.g. IDs 12 and 15 give "12,15"; an empty list yields an
        // empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < checkedModels.size(); i++) {
            sb.append(checkedModels.get(i).getID());
            if (i != checkedModels.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

}
