/*
 * Holds the application context in a lazily created singleton and uses it to query the active
 * network and to launch the system package installer for a file path. The instance is built on
 * first access from MyApplication's context, so that context has to be set beforehand.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.drarorel.stuEduApp.common.base.MyApplication;

import java.io.File;

/**
 * 网络状态判断和安装 apk（使用应用的 Context）
 */
public class NetworkUtil {
    private static NetworkUtil instance;
    private final Context context;

    private NetworkUtil(Context context) {
        this.context = context;
    }

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil(MyApplication.mAppContext);
        }
        return instance;
    }

    public boolean isNetworkAvailable() {
        // A missing service and no active network both report false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public void installApk(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a non-activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.drarorel.stuEduApp.provider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
