/*
 * Backs the mine screen with three independent actions that share the context and view reference
 * held by BasePresenter. clearCache builds a confirmation dialog whose OK button wipes the app
 * cache and the web cache directory before notifying the view. logOut asks the HTTP client to end
 * the session and clears stored credentials only on an "ok" reply. down shows a horizontal
 * progress dialog, feeds it from a RetrofitDownloadManager listener and hands the finished file's
 * path to the view for installation.
 */
package com.drarorel.stuEduApp.ui.mine.presenter;

import android.app.ProgressDialog;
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
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.ui.mine.contract.MineContract;
import com.drarorel.stuEduApp.utils.DataCleanManager;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.NetworkUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.google.gson.Gson;
import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;
import com.xm.xdownload.net.download.DownResultListenner;
import com.xm.xdownload.net.download.RetrofitDownloadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter{

    public MinePresenter(Context context, MineContract.View iView) {
        super(context, iView);
    }

    /**
     * Only builds and shows the confirmation dialog; nothing is deleted until the user taps OK,
     * and Cancel just dismisses it.
     */
    public void clearCache(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_view, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Replacing the window background with an empty drawable lets the inflated layout supply
        // its own background.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        // The size is set after show() so it applies to the displayed window: width is 80% of the
        // screen, e.g. 1080 px gives 864 px, while height wraps the content.
        dialog.getWindow().setLayout((int) (UiUtils.getScreenWidth(context)*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvPrompt = (TextView) view.findViewById(R.id.tv__prompt);
        TextView tvIntroduce = (TextView) view.findViewById(R.id.tv_introduce);
        tvPrompt.setText(R.string.points);
        tvIntroduce.setText(R.string.clean_cache_confirm);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView btnOk = (TextView) view.findViewById(R.id.tv_ok);
        //取消
        btnCancel.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        //确认
        btnOk.setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            //清空缓存
            DataCleanManager.clearAllCache(context);
            DataCleanManager.deleteFilesByDirectory(new File(FileUtils.getWebCachePath()));
            // The view is notified only after both the app cache and the web cache directory have
            // been deleted, and the success toast follows.
            iView.setCache();
            Toast.makeText(context, context.getString(R.string.clean_success),Toast.LENGTH_SHORT).show();
        });
    }

    public void logOut(String token) {
        // Without a network the request is never sent and the stored login stays untouched.
        if(!NetworkUtil.getInstance().isNetworkAvailable()){
            Toast.makeText(context,"当前网络不可用，请稍后重试",Toast.LENGTH_SHORT).show();
            return;
        }
        StrHttpClient.getInstance().logout(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                Gson gson = new Gson();
                // The reply is parsed as LoginData; only a body content of exactly "ok" clears the
                // token, status and user info and lets the view react, while any other content
                // does nothing and shows no message.
                LoginData loginData = gson.fromJson(s, LoginData.class);
                String content = loginData.getBody().getContent();
                if (content.equals("ok")) {
                    SpUtil.removeToken(context);
                    SpUtil
                            .removeStatus(context);
                    SpUtil.clearUserInfo();
                    iView.logOut();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast; local credentials are kept, so the user
                // stays logged in.
                Toast.makeText(context, "退出登录失败", Toast
                        .LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        }, token);
    }

    /**
     * The dialog cannot be cancelled by the user. It closes on FINISH or ERROR, or when
     * createDownInfo returns an already finished record.
     */
    public void down(String url, String downLoadUrl){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        //进度条样式
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(context.getString(R.string.app_name));
        progressDialog.setMessage("正在下载中...");
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgress(0);
        progressDialog.show();

        RetrofitDownloadManager rdm = new RetrofitDownloadManager(new DownResultListenner() {
            @Override
            public void updateProgress(DownInfo downInfo, int progress) {
                // Progress values go straight to the dialog, which keeps its default maximum of
                // 100.
                progressDialog.setProgress(progress);
            }

            @Override
            public void updateState(DownInfo downInfo, DownState state) {
                // On FINISH the saved file goes to install and the dialog closes.
                // On ERROR the dialog closes. Other states leave the dialog open.
                if(state == DownState.FINISH){
                    String savePath = downInfo.getSavePath();
                    iView.install(savePath);
                    progressDialog.dismiss();
                }else if(state == DownState.ERROR){
                    progressDialog.dismiss();
                }
            }
        });
        DownInfo downInfo = rdm.createDownInfo(downLoadUrl, FileUtils.getAppPath(), url);
        // A record in FINISH state is installed straight from its save path, without starting
        // a new download.
        if(downInfo.getState() == DownState.FINISH){
            progressDialog.dismiss();
            String savePath = downInfo.getSavePath();
            iView.install(savePath);
        }else{
            // From here the listener above drives the dialog until the download reaches FINISH or
            // ERROR.
            rdm.down(downInfo);
        }
    }

}
