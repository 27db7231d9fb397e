package com.drarorel.stuEduApp.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drarorel.stuEduApp.db.DaoMaster;
import com.drarorel.stuEduApp.db.DaoSession;
import com.drarorel.stuEduApp.utils.ToastUtils;
import com.drarorel.stuEduApp.utils.UnifiedErrorUtil;
import com.xm.xdownload.net.common.RetrofitClient;

/**
 * The app's Application: holds the app context, the greenDAO session over the local database and
 * counts started activities so the audio service can tell whether the app is in the background.
 */
public class MyApplication extends Application {
    public static Context mAppContext;
    private static MyApplication instance;
    private DaoSession mDaoSession;
    private int startedActivities;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mAppContext = getApplicationContext();
        // db.DataBaseTool reads the session in static initialisers, so it is opened before any screen.
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "stuEdu.db").getWritableDb()).newSession();
        ToastUtils.init(this);
        UnifiedErrorUtil.init(this);
        RetrofitClient.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * True when no activity of the app is started (all are stopped or none exists).
     */
    public boolean isAppBackground() {
        return startedActivities <= 0;
    }
}
