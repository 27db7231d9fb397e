/*
 * Entry screen whose only work is to request permissions in onCreate and route once the permission
 * answer arrives. An empty token goes straight to login. A stored token is checked with the
 * server: a body content of "true" leads to the main screen, while any other reply or an error
 * leads to login. Each navigation goes through openActivity, which waits 1500 ms before starting
 * the target and finishing; onDestroy drops every queued post so nothing starts after the screen
 * is gone.
 */
package com.drarorel.stuEduApp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.AppConfigBean;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.ui.mine.LoginActivity;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LauncherActivity extends AppCompatActivity {

    private PermissionHelper mHelper;
    /**
     * Created on the main thread together with the activity, so posted navigation runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // Routing starts only once the permission dialog is answered, in
        // onRequestPermissionsResult.
        initPermission();
    }

    private void updateAppConfig() {
        HttpClient.getInstance().getAppConfig(new Observer<AppConfigBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AppConfigBean response) {
                if (response != null) {
                    SpUtil.saveAppConfig(response);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
    private void switchActivity(){
        String loginToken = SpUtil.getLoginToken(this);
        // TextUtils.isEmpty also covers a null token, which goes to login without any network
        // call.
        if (TextUtils.isEmpty(loginToken)) {
            openActivity(LoginActivity.class);
        } else {
            validateToken(loginToken);
        }
    }
    private void validateToken(String token) {
        StrHttpClient.getInstance().validatetoken(new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String result) {
                Gson gson = new Gson();
                LoginData logindata = gson.fromJson(result, LoginData.class);
                // Any body content other than the exact string "true" leads to login; here the
                // stored token and user data are left untouched.
                if (logindata != null && logindata.getBody() != null
                        && "true".equals(logindata.getBody().getContent())) {
                    openActivity(MainActivity.class);
                } else {
                    openActivity(LoginActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {
                openActivity(LoginActivity.class);
            }

            @Override
            public void onComplete() {
            }
        }, token);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routing runs whatever the permission outcome, since both permission callbacks are empty.
        switchActivity();
    }
    private void openActivity(Class activityclass){
        // The delay keeps the launcher layout on screen for 1.5 s before the target starts and
        // this activity finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run () {
                Intent intent = new Intent(LauncherActivity.this, activityclass);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including any scheduled
        // navigation.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initPermission() {
        mHelper= new PermissionHelper(this);
        mHelper.requestPermissions("请授予[读写]权限！", new PermissionHelper.PermissionListener() {

            @Override
            public void doAfterGrand(String... permission) {

            }

            @Override
            public void doAfterDenied(String... permission) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_LOGS,Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.WRITE_APN_SETTINGS,Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
