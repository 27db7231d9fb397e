/*
 * Runs the student's own work list screen: it offers status and time-range filter choices, loads
 * the filtered list and converts it into MineWorkModel beans, and shows the delete and edit-type
 * dialogs. The status codes from getAllWorkTypes are the ReviewFlag values that deleteWorkDialog
 * branches on, so both must change together. Each server call builds a NetProgressSubscriber whose
 * listener reports to the view, then hands it to an HttpClient method that starts the request.
 */
package com.drarorel.stuEduApp.ui.work.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.contract.MineWorkContract;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MineWorkPresenter extends BasePresenter<MineWorkContract.View> implements MineWorkContract.Presenter {
    public MineWorkPresenter(Context context, MineWorkContract.View iView) {
        super(context, iView);
    }

    /**
     * Returns a new list on each call. The empty code goes with the all-states label, and codes 0,
     * 1, 2, 99 and 100 go with pending review, passed, returned, draft and local work.
     */
    @Override
    public List<WorkTypeModel> getAllWorkTypes() {
        List<WorkTypeModel> workTypeModels = new ArrayList<>();
        workTypeModels.add(new WorkTypeModel("全部状态", ""));
        workTypeModels.add(new WorkTypeModel("待审核", "0"));
        workTypeModels.add(new WorkTypeModel("已通过", "1"));
        workTypeModels.add(new WorkTypeModel("退回", "2"));
        workTypeModels.add(new WorkTypeModel("草稿", "99"));
        workTypeModels.add(new WorkTypeModel("本地作品", "100"));
        return workTypeModels;
    }

    @Override
    public void showMineWorkList(String mBeginTime, String mEndTime, int page, String courseCode, String workType) {
        // The user id from stored user info is appended to the path given to the subscriber; the
        // HttpClient call below receives only the filter arguments.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        NetProgressSubscriber<JsonList> netProgressSubscriber =
                new NetProgressSubscriber<JsonList>(mNetBase, "/CoEduMobile/StudentWork/GetStudentWorkList" + userId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
                    @Override
                    public void onCookieSucceed(String json, String key) {
                        // Parsing with the raw JsonList class leaves each data item as a generic
                        // map, which onSucceed converts by hand.
                        onSucceed(new Gson().fromJson(json, JsonList.class), key);
                    }

                    @Override
                    public void onSucceed(JsonList result, String cookie) {

                        // A null or empty data list is reported through showErrorView as no more
                        // data, not as an empty list.
                        List<Map<String, Object>> list = result.getData();
                        if (null != list && list.size() > 0) {
                            try {
                                // Nested values are replaced in place first: the StudentWorkMember
                                // list becomes StudentWorkMemberBean objects and the
                                // StudentWorkGroup map becomes one StudentWorkGroupBean. Each
                                // outer map therefore already holds bean children when it is
                                // converted below.
                                for (int i = 0; i < list.size(); i++) {
                                    List<MineWorkModel.StudentWorkMemberBean> groupBeans = MyTranceUtil.mapToBean((List<Map<String, Object>>) list.get(i).get("StudentWorkMember"), MineWorkModel.StudentWorkMemberBean.class);
                                    MineWorkModel.StudentWorkGroupBean groupBean = MyTranceUtil.map2Bean((Map<String, Object>) list.get(i).get("StudentWorkGroup"), MineWorkModel.StudentWorkGroupBean.class);
                                    list.get(i).put("StudentWorkMember", groupBeans);
                                    list.get(i).put("StudentWorkGroup", groupBean);
                                }

                                // An exception at any item abandons the whole page: showList is
                                // not called, and only the error text reaches the view.
                                List<MineWorkModel> mineWorkModels = MyTranceUtil.mapToBean(list, MineWorkModel.class);

                                iView.showList(mineWorkModels);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // getMessage can be null, so the exception's toString serves as
                                // the fallback text; onError below does the same.
                                iView.showErrorView(e.getMessage() != null ? e.getMessage() : e.toString());
                            }


                        } else {
                            iView.showErrorView(context.getString(R.string.no_more_data));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                });
        // Starts the request with the time bounds, page, course code and status code taken from
        // the filters.
        HttpClient.getInstance().getMineWorkList(netProgressSubscriber, mBeginTime, mEndTime, false, page, courseCode, workType);
    }

    @Override
    public void deleteWorkDialog(MineWorkModel mineWorkModel) {
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();
        //设置对话框背景透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // Width is set after show() to 80% of the screen width, e.g. 1080 px becomes 864 px, and
        // the height wraps the content.
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tv_prompt = (TextView) viewDialog.findViewById(R.id.tv__prompt);
        TextView tv_introduce = (TextView) viewDialog.findViewById(R.id.tv_introduce);
        tv_prompt.setText(R.string.points);
        tv_introduce.setText(R.string.delete_work_note);
        TextView tv_cancel = (TextView) viewDialog.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) viewDialog.findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener((v) -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener((v) -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Branches on ReviewFlag. 100.0 deletes only on the device and reports code 100 to the
            // view at once. 99.0 and 2 go to the server delete. Any other flag, such as 0 or 1,
            // just closes the dialog.
            if (mineWorkModel.getReviewFlag() == 100.0) {
                //本地作品
                DataBaseTool.deleteWorkEntity(mineWorkModel);
                Toast.makeText(context, "清除本地文件", Toast.LENGTH_SHORT).show();
                iView.deleteWork(100);
            } else if (mineWorkModel.getReviewFlag() == 99.0 || mineWorkModel.getReviewFlag() == 2) {
                //清除网络草稿或退回作品
                deleteWork(mineWorkModel.getStudentWorkCode());
            }
        });
    }

    /**
     * 清除某篇作品
     */
    private void deleteWork(String studentWorkCode) {
        // The work code is appended to the path given to the subscriber and is also passed to
        // HttpClient.deleteStuWork, which makes the request.
        NetProgressSubscriber<JsonData> netProgressSubscriber =
                new NetProgressSubscriber<JsonData>(mNetBase, "/CoEduMobile/StudentWork/DeleteStudentWork" + studentWorkCode, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
                    @Override
                    public void onCookieSucceed(String json, String key) {
                        onSucceed(new Gson().fromJson(json, JsonData.class), key);
                    }

                    @Override
                    public void onSucceed(JsonData result, String cookie) {
                        // The server's message is toasted and its result code is forwarded, so the
                        // view learns the outcome from that code, just as the local path reports
                        // 100.
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                        iView.deleteWork(result.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showErrorView(e.getMessage().toString());
                    }
                });
        HttpClient.getInstance().deleteStuWork(netProgressSubscriber, studentWorkCode);


    }

    /**
     * Keeps, in their original order and in a new list, the works whose UserId equals the given
     * id. A null input gives an empty list, and each item needs a non-null UserId because equals
     * is called on it.
     */
    @Override
    public List<MineWorkFatherModel> fliterUserId(List<MineWorkFatherModel> mList, String userId) {
        List<MineWorkFatherModel> list = new ArrayList<>();
        if (mList == null) {
            return list;
        }
        for (MineWorkFatherModel mineWorkFatherModel : mList) {
            if (mineWorkFatherModel.getUserId().equals(userId)) {
                list.add(mineWorkFatherModel);
            }
        }
        return list;
    }


    /**
     * Builds six choices in order: no limit from 0 to now, today, yesterday, the day before
     * yesterday, three days ago, and a custom entry also spanning 0 to now. The four middle
     * entries come from getPastDate(int) with days 0 to 3.
     */
    @Override
    public ArrayList<StuWorkDateModel> getPastDate() {
        ArrayList<StuWorkDateModel> mList = new ArrayList<>();
        mList.add(0, new StuWorkDateModel(0, Calendar.getInstance().getTime().getTime(), "时间不限"));
        for (int i = 0; i < 4; i++) {
            mList.add(getPastDate(i));
        }
        mList.add(new StuWorkDateModel(0, Calendar.getInstance().getTime().getTime(), "自定义事件"));
        return mList;
    }

    /**
     * Computes the one-day range starting at the local midnight that lies day days before today.
     * lastTime is that midnight and secondTime the following midnight, both in epoch milliseconds.
     */
    public static StuWorkDateModel getPastDate(int day) {
        StuWorkDateModel stuWorkDateModel = new StuWorkDateModel();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Calendar is lenient by default, so going below day 1 of the year rolls back into the
        // previous year, e.g. day 2 minus 3 lands on the second-to-last day of the prior year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);

        Date today = calendar.getTime();
        stuWorkDateModel.setLastTime(calendar.getTime().getTime());
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
        stuWorkDateModel.setSecondTime(calendar.getTime().getTime());
        String result = new SimpleDateFormat("MM-dd").format(today);

        if (day == 0) {
            stuWorkDateModel.setDataText("今天");
        } else if (day == 1) {
            stuWorkDateModel.setDataText("昨天");
        } else if (day == 2) {
            stuWorkDateModel.setDataText("前天");
        } else if (day == 3) {
            stuWorkDateModel.setDataText("三天前");
            // For three days ago the start is reset to 0, so the range covers everything before
            // the midnight that begins the day before yesterday.
            stuWorkDateModel.setLastTime(0);
        } else {
            // Any other day value, whether 4 or more or negative, is labelled with its start day
            // in MM-dd form.
            stuWorkDateModel.setDataText(result);
        }
        return stuWorkDateModel;
    }

    @Override
    public void showEditDialog() {
        // Shows a two-choice dialog sized like the delete dialog; its edit and upload rows close
        // it, then call goEdit or goUpload on the view.
        View viewDialog = LayoutInflater.from(context).inflate(R.layout.dialog_chose_edit_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(viewDialog);
        AlertDialog dialog = builder.create();
        //设置对话框背景透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        RelativeLayout rl_goUpload = (RelativeLayout) viewDialog.findViewById(R.id.rl_go_upload);
        RelativeLayout rl_goEdit = (RelativeLayout) viewDialog.findViewById(R.id.rl_go_edit);
        rl_goEdit.setOnClickListener((v) -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            iView.goEdit();
        });
        rl_goUpload.setOnClickListener((v) -> {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
            iView.goUpload();
        });

    }
}
