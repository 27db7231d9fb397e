/*
 * Checks the server for a different app version, offers it in a dialog, downloads the package and
 * hands the saved file to an install callback. getInstance returns one shared object but replaces
 * its static context on each call, so dialogs and toasts use the most recent caller's context.
 * init sets whether the "already latest" and failure toasts appear. Control runs from
 * UpdateTaskoperation through the HTTP response to loadSuccess, which compares versions and calls
 * down. down builds the download manager and dialog, and the dialog's buttons start or cancel the
 * download. On completion the callback receives the path and can pass it to install, which
 * launches the system installer.
 */
package com.drarorel.stuEduApp.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.UpdateModule;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.drarorel.stuEduApp.widget.update.UpdateDialog;
import com.xm.xdownload.net.buffer.DownInfo;
import com.xm.xdownload.net.buffer.DownState;
import com.xm.xdownload.net.download.DownResultListenner;
import com.xm.xdownload.net.download.RetrofitDownloadManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

/**
 * @Desc: 版本更新提示
 */

public class UpdateManger {
    private static Context context;
    private RetrofitDownloadManager mRetrofitDownloadManager;
    private UpdateDialog mUpdateDialog;
    private String downPath = FileUtils.getAppPath();
    /**
     * When false, loadSuccess stays silent if the app is current or the check fails; the update
     * dialog still appears.
     */
    private boolean prompt = true;
    private String versionName;
    private NotificationManager notifyMgr;
    private static UpdateManger updateManger = null;
    private OnUpdateInstall onUpdateInstall;
    private Activity activity;

    int REQUEST_EXTERNAL_STORAGE = 1;
    String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * Receives the saved file path once a download reaches FINISH; with no listener set, nothing
     * starts the install.
     */
    public interface OnUpdateInstall {
        void OnUpdateInstallListener(String path);
    }

    private UpdateManger() {
    }

    public void init(Activity activity, boolean prompt) {
        this.notifyMgr = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        this.prompt = prompt;
        this.activity = activity;
    }

    public static UpdateManger getInstance(Context context) {
        if (updateManger == null) {
            updateManger = new UpdateManger();
        }
        // The static context is overwritten on every call, even when the instance already exists.
        UpdateManger.context = context;
        return updateManger;
    }

    public void setOnUpdateInstall(OnUpdateInstall onUpdateInstall) {
        this.onUpdateInstall = onUpdateInstall;
    }

    public void down(String version, String text, String pathUrl, boolean forceUpgrade) {
        // A new manager and listener are built on each call. The listener forwards progress and
        // state to mUpdateDialog. That field is assigned below, before any click can start a
        // download.
        mRetrofitDownloadManager = new RetrofitDownloadManager(new DownResultListenner() {
            @Override
            public void updateProgress(DownInfo downInfo, int readLength) {
                mUpdateDialog.updateProgress(readLength);
            }

            @Override
            public void updateState(DownInfo downInfo, DownState downState) {
                mUpdateDialog.updateButtonState(downInfo);
                if (downState == DownState.FINISH) {
                    String filePath = downInfo.getSavePath();
                    if (onUpdateInstall != null) {
                        onUpdateInstall.OnUpdateInstallListener(filePath);
                    }
                    mUpdateDialog.dismiss();
                }
            }
        });
        DownInfo mDownInfo = mRetrofitDownloadManager.createDownInfo(pathUrl, FileUtils.getAppPath(), version);
        mUpdateDialog = new UpdateDialog(context, R.drawable.update_circle, version, text, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.btn_download) {
                    // The download button checks connectivity again at click time; the close
                    // button dismisses the dialog and tears down the manager.
                    if (NetworkUtil.getInstance().isNetworkAvailable()) {
                        mRetrofitDownloadManager.down(mDownInfo);
                    } else {
                        Toast.makeText(context, "当前网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                } else if (view.getId() == R.id.iv_update_close) {
                    mUpdateDialog.dismiss();
                    mRetrofitDownloadManager.destory();
                }
            }
        }, forceUpgrade);
        // A download info whose state is past NORMAL carries earlier progress, which is copied
        // into the dialog before it is shown.
        if (mDownInfo.getState() != DownState.NORMAL) {
            mUpdateDialog.updateProgress(mDownInfo.getProgress());
            mUpdateDialog.updateButtonState(mDownInfo);
            mUpdateDialog.dismiss();
        }
        mUpdateDialog.show();
    }


    /**
     * 检查版本更新
     */
    public void UpdateTaskoperation(final View location) {
        // Offline devices get a toast and no request is sent.
        if (NetworkUtil.getInstance().isNetworkAvailable()) {
            final CustomProgress customProgress = new CustomProgress(context, false);
            HttpClient.getInstance().getUpdateVersion(new Observer<JsonData>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // The progress dialog opens on subscribe and closes in both onError and
                    // onComplete, so it is dismissed whatever the outcome.
                    customProgress.show();
                }

                @Override
                public void onNext(JsonData data) {
                    loadSuccess(data, location);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    customProgress.dismiss();
                }

                @Override
                public void onComplete() {
                    customProgress.dismiss();
                }
            });
        } else {
            Toast.makeText(context, "当前网络不可用，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadSuccess(JsonData data, View location) {
        // The payload arrives as a generic map and is converted to UpdateModule. Any exception in
        // the conversion or the comparison lands in the catch, including a null version name.
        Map map = (Map)data.getData();
        try {
            UpdateModule updateModule = (UpdateModule) MyTranceUtil.map2Bean(map, UpdateModule.class);
            versionName = updateModule.getAppVersion();
            boolean isForceUpgrade = updateModule.getForceUpgrade() == 0.0;
            // The server version carries a "V" prefix that the installed versionName lacks. Server
            // "V1.2" against installed "1.2" compares equal, so nothing is downloaded. "V1.3"
            // differs and opens the dialog. Any difference triggers it, not only a higher number.
            if (!versionName.equals("V" + getVersionName())) {
                down(updateModule.getAppVersion(), updateModule.getAppVersionMessage(), updateModule.getAppUrl(), isForceUpgrade);
            } else if (prompt) {
                Toast.makeText(context, "已经是最新版本", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (prompt) {
                Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        // Returned if the package lookup fails, so the comparison then sees "V1".
        String version = "1";
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    public void install(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N a plain file URI can't be handed to another app. The APK is therefore
        // exposed through the FileProvider authority with a temporary read grant. Older versions
        // pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.drarorel.stuEduApp.provider", new File(apkPath));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
            // The app's own process ends right after the installer activity is started.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String type = "application/vnd.android.package-archive";
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), type);
            context.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
