/*
 * Base listener whose subclasses need only implement onSucceed: errors are logged and shown as a
 * short toast, while completion and cookie callbacks do nothing.
 */
package com.drarorel.stuEduApp.common.http.net;

import android.util.Log;
import android.widget.Toast;

import com.drarorel.stuEduApp.common.base.MyApplication;

/**
 * 通用网络回调
 */
public abstract class SimpleNetResponseListener<T> implements NetResponseListener<T> {
    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into "null", so Log and Toast never receive null.
        String message = String.valueOf(e.getMessage());
        Log.i("errorStr", message);
        Toast.makeText(MyApplication.mAppContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCookieSucceed(String json, String key) {

    }
}
