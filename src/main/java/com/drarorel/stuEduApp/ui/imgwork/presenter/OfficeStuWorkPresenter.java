/*
 * Drives the document student-work detail screen. It loads a work through HttpClient and passes
 * the first record to the view. It also turns attachments into LocalMedia carrying path, title and
 * size, and builds author or teacher name strings. Praise, scan and delete requests are sent from
 * here, and deletion must pass a confirmation dialog first. Outcomes reach the screen through the
 * iView and context inherited from BasePresenter, and each subscriber is given mNetBase.
 */
package com.drarorel.stuEduApp.ui.imgwork.presenter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.drarorel.stuEduApp.ui.imgwork.contract.OfficeStuWorkContract;
import com.drarorel.stuEduApp.ui.imgwork.model.Attachment;
import com.drarorel.stuEduApp.ui.imgwork.model.ParseModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class OfficeStuWorkPresenter extends BasePresenter<OfficeStuWorkContract.View> implements OfficeStuWorkContract.Presenter {

    public OfficeStuWorkPresenter(Context context, OfficeStuWorkContract.View iView) {
        super(context, iView);
    }


    @Override
    public void getWorkDetail(String workId) {
        // The workId is added to the path string given to the subscriber and is also passed
        // separately to getStuWork.
        HttpClient.getInstance()
                .getStuWork(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/GetStudentWork" + workId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonList<WorkDetailModel>>() {
                    @Override
                    public void onSucceed(JsonList<WorkDetailModel> data, String cookie) {
                        // A null body and any code other than 200 both go to showDetailError, the
                        // same as a network failure.
                        if (data != null && data.getCode() == 200) {
                            // The view receives only the first record, so a 200 response needs at
                            // least one element; an empty list throws IndexOutOfBoundsException.
                            iView.showWorkDetail(data.getData().get(0));
                        } else {
                            iView.showDetailError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.showDetailError();
                    }
                }), workId);
    }

    /**
     * Copies URI, title and size from each attachment into a LocalMedia, in the same order; an
     * empty list returns an empty list.
     */
    @Override
    public List<LocalMedia> transList(List<Attachment> list) {

        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            // The file size must be decimal text, e.g. "2048" becomes 2048; null or non-numeric
            // text throws NumberFormatException and aborts the whole conversion.
            Long size = Long.parseLong(list.get(i).getFilesize());
            localMedia.setPath(list.get(i).getUri());
            localMedia.setTitle(list.get(i).getTitle());
            localMedia.setFileSize(size);
            medias.add(localMedia);
        }
        return medias;
    }

    /**
     * With isAuthor, a type 0 member gets "(组长)" and type 1 names are appended after two spaces,
     * e.g. [A type 0, B type 1] gives "A(组长)  B". Otherwise the first type 2 name is the result.
     * An empty list gives "暂无".
     */
    @Override
    public String handleStuOrTeac(List<WorkDetailModel.StudentWorkMemberBean> list, boolean isAuthor) {
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {//需要分情况,作者和指导老师都需要展示
            if (isAuthor) {
                if (list.get(i).getType() == 0) {
                    names.append(list.get(i).getRealName() + "(组长)");
                } else if (list.get(i).getType() == 1) {
                    names.append("  " + list.get(i).getRealName());
                }
                // Because the return happens at the last index, a non-empty author list never
                // reaches "暂无"; it yields an empty string when no member is type 0 or 1.
                if (i == list.size() - 1) {
                    return names.toString();
                }
            } else {
                // When isAuthor is false and no type 2 member exists, the method falls through to
                // "暂无".
                if (list.get(i).getType() == 2) return list.get(i).getRealName();//指导老师
            }
        }
        return "暂无";
    }

    @Override
    public void deleteWorkDialog(String id) {
        // The delete request is sent only from the OK button; cancel just closes the dialog.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        // An empty BitmapDrawable stands in for the default dialog background, so only the
        // inflated layout shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        Window window = dialog.getWindow();
        // The size is applied after show(), once the window exists: 80% of the screen width, e.g.
        // 720 px gives 576 px, and the height wraps the content.
        window.setLayout((int) ((double)UiUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv__prompt = (TextView) v.findViewById(R.id.tv__prompt);
        TextView tv_introduce = (TextView) v.findViewById(R.id.tv_introduce);

        tv__prompt.setText(R.string.points);
        tv_introduce.setText(R.string.delete_work_note);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) v.findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener(v12 -> {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        });
        tv_ok.setOnClickListener(v1 -> {
            // The dialog is closed before the request starts, and isShowing keeps a closed dialog
            // from being dismissed again.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            deleteWork(id);
        });
    }

    /**
     * The url goes into the subscriber's path string and, together with action, into
     * getStuWorkPraise.
     */
    @Override
    public void parseStuWork(String url, String action) {
        HttpClient.getInstance().getStuWorkPraise(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/Praise" + url,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<ParseModel>() {
            @Override
            public void onSucceed(ParseModel data, String cookies) {
                // Only code 200 updates the view and shows the server message as a toast; other
                // codes are silent.
                if (data.getCode() == 200) {
                    iView.showParseResult(data.getMsg());
                    Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows a fixed toast and leaves the view unchanged.
                Toast.makeText(context, "点赞失败", Toast.LENGTH_SHORT).show();
            }
        }), url, action);
    }

    /**
     * On success the server message is shown as a toast and the code is handed to the view, which
     * decides what that code means.
     */
    private void deleteWork(String id) {
        HttpClient.getInstance().deleteStuWork(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/DeleteStudentWork" + id,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<JsonData>() {
            @Override
            public void onSucceed(JsonData data, String cookie) {
                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                iView.deleteWork(data.getCode());
            }

            @Override
            public void onCookieSucceed(String result, String key) {
                // A raw string response is parsed with Gson into JsonData and sent through the
                // same onSucceed, with the key passed as the cookie.
                onSucceed(new Gson().fromJson(result, JsonData.class), key);
            }

            @Override
            public void onError(Throwable e) {
                // Failures reach the view's error display with the exception message as text.
                iView.showErrorView(e.getMessage().toString());
            }
        }), id);


    }

    /**
     * Sends workId and action; both callbacks are empty, so the view learns nothing of the
     * outcome.
     */
    @Override
    public void getStuWorkScan(String workId, String action) {
        HttpClient.getInstance().getStuWorkScan(new NetProgressSubscriber<>(mNetBase, "/CoEduMobile/StudentWork/Praise" + workId,
                NetDialogConfig.FORBID_LOADING, NetBufferConfig.UN_BUFFER, 500, new SimpleNetResponseListener<ParseModel>() {
            @Override
            public void onSucceed(ParseModel data, String cookies) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }), workId, action);
    }
}
