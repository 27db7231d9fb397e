/*
 * Drives the student mission detail screen: each request method sends a call through the shared
 * HttpClient singleton wrapped in a NetProgressSubscriber, and its listener hands the parsed
 * JsonData or JsonList back to the contract view (iView) or shows the server message in a Toast.
 * Two confirmation dialogs inflate the same dialog_view layout and call deleteWork or
 * updateViewflag from their OK button. Local works are read through DataBaseTool and mapped into
 * the MineWorkModel or WorkDetailModel shapes the view already shows, checked against or stamped
 * with the user held by SpUtil. The rest builds label strings, formats timestamps and shows a
 * bottom popup for choosing a work type.
 */
package com.drarorel.stuEduApp.ui.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.base.BasePresenter;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.SimpleNetResponseListener;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.ui.home.adapter.ChoseWorkTypeAdapter;
import com.drarorel.stuEduApp.ui.home.contract.StuMissionDetailContract;
import com.drarorel.stuEduApp.ui.home.model.StuMissionDetailModel;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.drarorel.stuEduApp.ui.work.model.WorkTypeModel;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.PopUtils;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.widget.WrapContentLinearLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own; context, iView and mNetBase all come from BasePresenter.
 */
public class StuMissionDetailPresenter extends BasePresenter<StuMissionDetailContract.View> implements StuMissionDetailContract.Presenter {


    /**
     * Both arguments go to BasePresenter, which exposes them to the methods below as context and
     * iView.
     */
    public StuMissionDetailPresenter(Context context, StuMissionDetailContract.View iView) {
        super(context, iView);
    }

    @Override
    public void getMissionDetail(String params) {
        // params is passed as the request argument; the path string, NORMAL_LOADING and UN_BUFFER
        // configure the subscriber.
        HttpClient.getInstance().getMissionDetail(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetStudentMissionDetail"
                , NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER, 250, new SimpleNetResponseListener<JsonData<StuMissionDetailModel>>() {
            @Override
            public void onSucceed(JsonData<StuMissionDetailModel> result, String mark) {
                // A code other than 200 shows the server's message.
                if (result != null && result.getCode() == 200) {
                    // Only a non-null result with code 200 reaches showDetail; a null result takes
                    // neither branch, so the view gets no callback.
                    iView.showDetail(result.getData());
                } else if (result != null) {
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs before the view is told; getMessage()
                // can be null for some Throwables.
                super.onError(e);
                iView.showErrorView(e.getMessage());
            }
        }), params);

    }

    @Override
    public void getWorkDetail(String workId) {
        // workId is appended to the path string and also passed as the request argument; this call
        // uses FORBID_LOADING instead of NORMAL_LOADING.
        HttpClient.getInstance().getStuWork(
                new NetProgressSubscriber<>(mNetBase
                        , "/CoEduMobile/StudentWork/GetStudentWork" + workId
                        , NetDialogConfig.FORBID_LOADING
                        , NetBufferConfig.UN_BUFFER
                        , 500
                        , new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {
                    @Override
                    public void onSucceed(JsonList<WorkDetailModel> result, String mark) {
                        // Success needs code 200 and a non-empty list, and only the first element
                        // is shown; a null result, any other code or an empty list all end in
                        // showDetailError.
                        if (result != null && result.getCode() == 200
                                && result.getData() != null && !result.getData().isEmpty()) {
                            iView.showWorkDetail(result.getData().get(0));
                        } else {
                            iView.showDetailError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures map to the same showDetailError as a bad response, and
                        // super.onError is not called here.
                        iView.showDetailError();
                    }
                })
                , workId);
    }

    @Override
    public void deleteWorkDialog(String workId) {
        // Inflated with a null parent, so the dialog's size is set by hand further down rather
        // than from the layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable replaces the default dialog window background, leaving only the
        // inflated layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // The width is 80% of the screen, e.g. a 1080 px screen gives (int)(1080 * 0.8) = 864 px,
        // with wrapped height; it is set after show() so it applies to the window being shown.
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView prompt = view.findViewById(R.id.tv__prompt);
        TextView introduce = view.findViewById(R.id.tv_introduce);
        prompt.setText(R.string.points);
        introduce.setText(R.string.delete_work_note);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confim = view.findViewById(R.id.tv_ok);
        cancel.setOnClickListener((v) -> {
            // The isShowing check keeps a second tap from dismissing a dialog that is already
            // closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // OK closes the dialog first and then starts the delete request; cancel only closes it.
        confim.setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            deleteWork(workId);
        });
    }

    @Override
    public void reviewFlagDialog(String workId) {
        // Same layout, sizing and button handling as deleteWorkDialog; only the note text and the
        // OK action differ.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView prompt = view.findViewById(R.id.tv__prompt);
        TextView introduce = view.findViewById(R.id.tv_introduce);
        prompt.setText(R.string.points);
        introduce.setText(R.string.update_reviewflag_note);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confim = view.findViewById(R.id.tv_ok);
        cancel.setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        confim.setOnClickListener((v) -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The review-flag request runs only from the OK button, after the dialog is dismissed.
            updateViewflag(workId);
        });
    }

    @Override
    public void deleteWork(String params) {
        // params is appended to the path string and passed as the request argument, as in
        // getWorkDetail.
        HttpClient.getInstance().deleteStuWork(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/DeleteStudentWork" + params, NetDialogConfig.NORMAL_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData result, String mark) {
                // result is used without a null check; the message is shown for any code, and the
                // view gets the raw code to decide what the outcome means.
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                iView.deleteWork(result.getCode());
            }

            @Override
            public void onCookieSucceed(String result, String mark) {
                // The raw response string is parsed with Gson into a JsonData and routed through
                // onSucceed, so both delivery paths end in the same handling.
                JsonData data = new Gson().fromJson(result, JsonData.class);
                onSucceed(data, mark);
            }

            @Override
            public void onError(Throwable e) {
                // Errors go to showErrorView without calling super.onError.
                iView.showErrorView(e.getMessage());
            }
        }), params);
    }

    @Override
    public MineWorkModel getLocalWorks(String workId) {
        // Needs a logged-in user, since getUserInfo().getUser() is read without a null check; a
        // work stored under another user id is treated as missing and null is returned.
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        MineWorkFatherModel mineWorkFatherModel = DataBaseTool.queryMineWorksByMissionId(workId);
        if (mineWorkFatherModel != null && userId.equals(mineWorkFatherModel.getUserId())) {
            MineWorkModel mineWorkModel = new MineWorkModel();
            mineWorkModel.setContent(mineWorkFatherModel.getContent());
            mineWorkModel.setReviewFlag(mineWorkFatherModel.getReviewFlag());
            mineWorkModel.setCatalogCode(mineWorkFatherModel.getCatalogCode());
            mineWorkModel.setCreateTime(mineWorkFatherModel.getCreateTime());
            // An empty-named group bean is set instead of leaving the group null, so callers that
            // read the group name get a value for local works.
            MineWorkModel.StudentWorkGroupBean nullbean = new MineWorkModel.StudentWorkGroupBean();
            nullbean.setGroupName("");
            mineWorkModel.setStudentWorkGroup(nullbean);
            mineWorkModel.setStudentWorkName(mineWorkFatherModel.getStudentWorkName());
            return mineWorkModel;
        }
        return null;
    }

    @Override
    public void updateViewflag(String workId) {
        // workId is passed as the request argument; the path string here is the same one
        // getMissionDetail uses.
        HttpClient.getInstance().updateViewflag(new NetProgressSubscriber<>(mNetBase
                , "/CoEduMobile/StudentWork/GetStudentMissionDetail"
                , NetDialogConfig.NORMAL_LOADING
                , NetBufferConfig.UN_BUFFER
                , 250
                , new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData result, String mark) {
                // Same pattern as getMissionDetail: code 200 notifies the view, another code shows
                // the message, and a null result does nothing.
                if (result != null && result.getCode() == 200) {
                    iView.updateReviewFlagSuccess();
                } else if (result != null) {
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; the view is not told that the update failed.
                super.onError(e);
            }
        }), workId);
    }

    @Override
    public String handleMissionType(List<Integer> missionTypes) {
        // Each code's label from handleMissinoType ends with a space, and unknown codes add
        // nothing, so [0, 2] gives "类型：编写图文类任务 编写文档类任务 " and an empty list gives just the prefix.
        StringBuffer handledMissionType = new StringBuffer();
        handledMissionType.append("类型：");
        for (int i = 0; i < missionTypes.size(); i++) {
            handledMissionType.append(handleMissinoType(missionTypes.get(i)));
        }
        return handledMissionType.toString();
    }

    @Override
    public String handleMissionClass(List<StuMissionDetailModel.TeamsBean> teamsBeans) {
        // Team names that are null or empty are skipped, and a comma goes in only once something
        // follows the prefix, which the length comparison detects; teams "A", "", "B" give
        // "班组：A,B".
        StringBuilder handledMissionClass = new StringBuilder();
        handledMissionClass.append("班组：");
        for (int i = 0; i < teamsBeans.size(); i++) {
            if (!TextUtils.isEmpty(teamsBeans.get(i).getTeamName())) {
                if (handledMissionClass.length() > "班组：".length()) {
                    handledMissionClass.append(",");
                }
                handledMissionClass.append(teamsBeans.get(i).getTeamName());
            }
        }
        return handledMissionClass.toString();
    }

    @Override
    public String formatDate(String date) {
        // A null or empty date returns ""; otherwise the string needs at least 19 characters with
        // digits at positions 6 to 18, or substring or parseLong throws.
        String formatedDate = "";
        if (!TextUtils.isEmpty(date)) {
            // the 13-digit millisecond timestamp follows a 6-character prefix such as "/Date("
            formatedDate = DateTimeUtil.formatDateTime(Long.parseLong(date.substring(6, 19)), "yyyy-MM-dd HH:mm");
        }
        return formatedDate;
    }

    @Override
    public void showChoseWorktypePop(View view, List<Integer> types) {

        // Each code in types indexes both string arrays, so codes must lie within the arrays'
        // bounds; type 1 yields name workTypeNames[1], code "1" and note workTypeNotes[1].
        List<WorkTypeModel> workTypes = new ArrayList<>();
        String[] workTypeNames = context.getResources().getStringArray(R.array.stu_work_type);
        String[] workTypeNotes = context.getResources().getStringArray(R.array.stu_work_type_note);
        for (int i = 0; i < types.size(); i++) {
            int type = types.get(i);
            workTypes.add(new WorkTypeModel(workTypeNames[types.get(i)], type + "", workTypeNotes[types.get(i)]));
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_chose_worktype, null);
        // The popup fills the screen, and a tap on ll_chose_worktype dismisses it without choosing
        // anything.
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        RecyclerView rv_chose_worktype = contentView.findViewById(R.id.rv_chose_worktype);
        LinearLayout ll_chose_worktype = contentView.findViewById(R.id.ll_chose_worktype);

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager =
                new WrapContentLinearLayoutManager(context);
        wrapContentLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_chose_worktype.setLayoutManager(wrapContentLinearLayoutManager);
        ChoseWorkTypeAdapter choseWorkTypeAdapter = new ChoseWorkTypeAdapter(rv_chose_worktype);
        rv_chose_worktype.setAdapter(choseWorkTypeAdapter);
        choseWorkTypeAdapter.setData(workTypes);
        // setData got the same workTypes list, so the clicked position indexes it directly.
        choseWorkTypeAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                // The popup is dismissed before the chosen code is sent to the view.
                popupWindow.dismiss();
                iView.choseWorktype(workTypes.get(position).getWorkTypeCode());
            }
        });

        ll_chose_worktype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(contentView);
        // Being focusable lets the popup receive key events such as back while it is open.
        popupWindow.setFocusable(true);

        final ColorDrawable dw = new ColorDrawable(0x00);
        // Shown at the bottom of the anchor view's window, with the activity background dimmed to
        // 0.7 alpha; both casts require context to be an Activity.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        UiUtils.backgroundAlpha(0.7f, (Activity) context);
        // The dismiss listener is built from the same Activity, so it runs on every dismissal
        // path, whether by item, by backdrop or by outside touch.
        popupWindow.setOnDismissListener(new PopUtils.PoponDismissListener((Activity) context));
        // A fully transparent ColorDrawable is set as the popup background.
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Outside touches dismiss the popup and are consumed; any other event returns
                // false so normal handling continues.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public List<WorkDetailModel> transWorkList(List<MineWorkFatherModel> localWorsk, String name) {
        // A null or empty input returns an empty list, never null; each draft is marked
        // TYPE_LOCAL, given the current user's real name and the passed advisor name, and starts
        // with zero scan and praise counts.
        List<WorkDetailModel> transedWorks = new ArrayList<>();
        if (localWorsk != null && localWorsk.size() > 0) {
            for (int i = 0; i < localWorsk.size(); i++) {
                MineWorkFatherModel l = localWorsk.get(i);
                WorkDetailModel work = new WorkDetailModel();
                work.setCreateTime(l.getCreateTime());
                work.setReviewFlag(DataCommon.TYPE_LOCAL);
                work.setStudentWorkName(l.getStudentWorkName());
                // Needs a logged-in user, as in getLocalWorks; the name is read again for each
                // draft.
                work.setUserName(SpUtil.getUserInfo().getUser().getRealName());
                work.setAdvisorName(name);
                work.setScanCount(0);
                work.setPraiseCount(0);
                transedWorks.add(work);
            }
        }
        return transedWorks;
    }

    @Override
    public MineWorkModel getLocalWorksByCreatTime(String time) {
        String userId = SpUtil.getUserInfo().getUser().getUserId();
        MineWorkFatherModel mineWorkFatherModel = DataBaseTool.queryMineWorksById(time);
        if (mineWorkFatherModel != null && userId.equals(mineWorkFatherModel.getUserId())) {
            MineWorkModel mineWorkModel = new MineWorkModel();
            mineWorkModel.setContent(mineWorkFatherModel.getContent());
            mineWorkModel.setReviewFlag(mineWorkFatherModel.getReviewFlag());
            mineWorkModel.setCatalogCode(mineWorkFatherModel.getCatalogCode());
            mineWorkModel.setCreateTime(mineWorkFatherModel.getCreateTime());
            MineWorkModel.StudentWorkGroupBean nullbean = new MineWorkModel.StudentWorkGroupBean();
            nullbean.setGroupName("");
            mineWorkModel.setStudentWorkGroup(nullbean);
            mineWorkModel.setStudentWorkName(mineWorkFatherModel.getStudentWorkName());
            return mineWorkModel;
        }
        return null;
    }

    /**
     * Labels keep a trailing space so handleMissionType(List) can join them; codes other than 0 to
     * 2 give "".
     */
    private String handleMissinoType(int type) {
        switch (type) {
            case 0:
                return "编写图文类任务 ";
            case 1:
                return "编写图片类任务 ";
            case 2:
                return "编写文档类任务 ";

            default:
                break;
        }
        return "";
    }

    @Override
    public String handleMissionType(int type) {
        switch (type) {
            case 0:
                return "类型：编写图文类任务";
            case 1:
                return "类型：编写图片类任务";
            case 2:
                return "类型：编写文档类任务";

            default:
                break;
        }
        return "";
    }

}
