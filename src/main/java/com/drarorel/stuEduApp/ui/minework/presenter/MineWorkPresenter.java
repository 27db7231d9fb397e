/*
 * Drives the student work list screen. It fetches the logged-in user's work list over HTTP, turns
 * the nested group and member maps of each entry into model beans, and passes either the typed
 * list or an error message to the view. Deleting a work goes through a confirmation dialog, and
 * only its confirm button sends the delete request; the returned code is then handed to the view.
 * Both requests disable the loading dialog and buffering, and their cookie callbacks reparse the
 * raw JSON with Gson before running the normal success branch.
 */
package com.drarorel.stuEduApp.ui.minework.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.drarorel.stuEduApp.ui.minework.contract.MineWorkContract;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.utils.MyTranceUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class MineWorkPresenter extends BasePresenter<MineWorkContract.View> implements MineWorkContract.Presenter {
    public MineWorkPresenter(Context mContext, MineWorkContract.View view) {
        super(mContext, view);
    }

    /**
     * 获取作业列表
     */
    public void getStuWorkList(String type) {
        // The user id comes from stored user info, so a logged-in user with user data present is
        // assumed. It is appended with type to the path string given to the subscriber.
        final String userId = SpUtil.getUserInfo().getUser().getUserId();
        HttpClient.getInstance().getMineWorkList(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetStudentWorkList" + type + userId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList>() {
            @Override
            public void onSucceed(JsonList model, String json) {
                // The entries arrive as raw maps, so each one is rewritten in place before the
                // whole list is converted.
                List dataList = model.getData();
                if (dataList != null && dataList.size() > 0) {
                    List<MineWorkModel> groupList;
                    try {
                        for (int i = 0; i < dataList.size(); i++) {
                            // For entry i, the StudentWorkMember list of maps becomes member beans
                            // and the StudentWorkGroup map becomes a group bean. Both are written
                            // back into the same entry, so the final mapToBean on the outer list
                            // sees typed nested objects instead of raw maps.
                            List<MineWorkModel.StudentWorkMemberBean> memberList = MyTranceUtil.mapToBean((List) ((Map) dataList.get(i)).get("StudentWorkMember"), MineWorkModel.StudentWorkMemberBean.class);
                            MineWorkModel.StudentWorkGroupBean groupBean = (MineWorkModel.StudentWorkGroupBean) MyTranceUtil.map2Bean((Map) ((Map) dataList.get(i)).get("StudentWorkGroup"), MineWorkModel.StudentWorkGroupBean.class);
                            ((Map) dataList.get(i)).put("StudentWorkMember", memberList);
                            ((Map) dataList.get(i)).put("StudentWorkGroup", groupBean);
                        }
                        // The outer list is converted only after every entry has been rewritten.
                        // An exception from any entry abandons the whole list, and the catch sends
                        // its message to the view instead.
                        groupList = MyTranceUtil.mapToBean(dataList, MineWorkModel.class);
                        iView.showList(groupList);

                    } catch (Exception e) {
                        // If conversion fails, the trace is printed and the view gets an error
                        // view.
                        e.printStackTrace();
                        // Falls back to toString when the exception has no message, so the view
                        // never gets a null string.
                        iView.showErrorView(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                } else {
                    // A null or empty data list is reported as a "no more data" error rather than
                    // shown as an empty list.
                    iView.showErrorView(context.getString(R.string.no_more_data));
                }
            }

            @Override
            public void onCookieSucceed(String response, String errMsg) {
                // Cookie responses come in as raw JSON. Parsing them into JsonList reuses the same
                // conversion path; errMsg fills the json argument, which onSucceed does not read.
                onSucceed(new Gson().fromJson(response, JsonList.class), errMsg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        }), type, null, false, 0, "", "");
    }

    /**
     * 删除作业
     *
     * @param workId 作业Id
     */
    public void deleteWorkDialog(String workId) {
        // Inflated with no parent; the dialog window's layout below sets the size.
        View mTipsView = LayoutInflater.from(context).inflate(
                R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mTipsView);
        final AlertDialog dialog = builder.create();
        // The bitmap drawable replaces the default dialog background, so only the custom layout's
        // own look shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // The width is applied once the dialog is showing. Example: on a 1080-pixel-wide screen
        // the dialog is 0.8 × 1080 = 864 pixels wide, with its height wrapping the content.
        dialog.getWindow().setLayout((int) ((0.8) * UiUtils.getScreenWidth(context)), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView prompt = mTipsView.findViewById(R.id.tv__prompt);
        TextView introduce = mTipsView.findViewById(R.id.tv_introduce);
        prompt.setText(R.string.points);
        introduce.setText(R.string.delete_work_note);

        TextView cancel = mTipsView.findViewById(R.id.tv_cancel);
        TextView submit = mTipsView.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Confirm closes the dialog and then starts the delete request for the workId captured by
        // this lambda; cancel only closes it.
        submit.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            deleteWork(workId);
        });
    }

    private void deleteWork(String workId) {
        HttpClient.getInstance().deleteStuWork(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/DeleteStudentWork" + workId, NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData model, String errMsg) {
                // The server message is toasted whatever the code is, and the code itself goes to
                // the view to act on.
                Toast.makeText(context, model.getMessage(), Toast.LENGTH_SHORT).show();
                iView.deleteWork(model.getCode());
            }

            @Override
            public void onCookieSucceed(String response, String errMsg) {
                onSucceed(new Gson().fromJson(response, JsonData.class), errMsg);
            }

            @Override
            public void onError(Throwable e) {
                iView.showErrorView(e.getMessage().toString());
            }
        }), workId);
    }
}
