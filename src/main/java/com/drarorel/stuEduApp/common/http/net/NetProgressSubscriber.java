/*
 * Observes one network call for a screen that implements NetBase. On subscribe it registers the
 * disposable with the screen and may show a cancellable progress dialog. It may also hand a
 * still-valid cached JSON string for the key to the listener before the network answers. Each
 * onNext stores the item, re-serialised with Gson, under the same key with the current time, then
 * calls onSucceed. onError and onComplete both run finish, which closes the dialog and unregisters
 * the request.
 */
package com.drarorel.stuEduApp.common.http.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.db.BufferResulte;
import com.drarorel.stuEduApp.db.BufferResulteDao;
import com.drarorel.stuEduApp.utils.UnifiedErrorUtil;
import com.drarorel.stuEduApp.widget.CustomProgress;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求观察者：按 NetDialogConfig 显示加载框，把请求通道交给 NetBase 管理，
 * 按 NetBufferConfig 先把缓存的结果（JSON）通过 onCookieSucceed 交给回调，
 * 每次请求成功都以 key 缓存结果，错误统一处理后交给回调
 */
public class NetProgressSubscriber<T> implements Observer<T> {

    private final NetBase netBase;
    private final String key;
    private final NetDialogConfig dialogConfig;
    private final NetBufferConfig bufferConfig;
    /**
     * 缓存的有效期（秒），超过后不再使用缓存
     */
    private final int seconds;
    private final NetResponseListener<T> listener;

    private Disposable disposable;
    /**
     * Records whether the disposable was registered with netBase. finish clears it, so removal
     * happens at most once even when cancel, error and complete all reach finish.
     */
    private boolean queued;
    private CustomProgress progress;

    public NetProgressSubscriber(NetBase netBase, String key, NetDialogConfig dialogConfig,
                                 NetBufferConfig bufferConfig, int seconds, NetResponseListener<T> listener) {
        this.netBase = netBase;
        this.key = key;
        this.dialogConfig = dialogConfig;
        this.bufferConfig = bufferConfig;
        this.seconds = seconds;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // false once the screen has released its requests: the request still runs, untracked
        queued = netBase.addRequestQueue(d);
        if (dialogConfig == NetDialogConfig.NORMAL_LOADING) {
            showProgress();
        }
        if (bufferConfig == NetBufferConfig.NORMAL_BUFFER) {
            BufferResulte buffer = bufferDao().load(key);
            // Age check in milliseconds: with seconds = 60, a row stored 59,000 ms ago is used and
            // one stored 61,000 ms ago is ignored. seconds * 1000L is computed as a long, so large
            // values cannot overflow int.
            if (buffer != null && System.currentTimeMillis() - buffer.getTime() <= seconds * 1000L) {
                try {
                    listener.onCookieSucceed(buffer.getResult(), key);
                } catch (RuntimeException e) {
                    // 缓存无法使用时只等网络结果
                    bufferDao().deleteByKey(key);
                }
            }
        }
    }

    @Override
    public void onNext(T t) {
        // The cache is written before the listener runs, so a result that then makes onSucceed
        // throw is still stored.
        bufferDao().insertOrReplace(new BufferResulte(key, new Gson().toJson(t), System.currentTimeMillis()));
        try {
            listener.onSucceed(t, key);
        } catch (RuntimeException e) {
            // 回调处理失败时结束请求，按错误处理
            disposable.dispose();
            // Called directly rather than through RxJava after dispose, so the listener still
            // receives the error and finish still runs.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // finish runs first, so the dialog is closed and the request released before the error
        // mapping and listener run.
        finish();
        Throwable error = e;
        try {
            error = UnifiedErrorUtil.unifiedError(e);
        } catch (RuntimeException ignored) {
            // 错误提示未初始化时保留原错误
        }
        listener.onError(error);
    }

    @Override
    public void onComplete() {
        finish();
        listener.onComplete();
    }

    private void finish() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        if (queued) {
            queued = false;
            netBase.removeRequestQueue(disposable);
        }
    }

    private void showProgress() {
        Context context = null;
        // The dialog needs an activity context. A Fragment that is no longer attached returns null
        // from getActivity, and then no dialog is shown.
        if (netBase instanceof Activity) {
            context = (Context) netBase;
        } else if (netBase instanceof Fragment) {
            context = ((Fragment) netBase).getActivity();
        }
        if (context == null) {
            return;
        }
        progress = new CustomProgress(context, true);
        progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 取消加载框即取消请求
                disposable.dispose();
                finish();
            }
        });
        progress.show();
    }

    private static BufferResulteDao bufferDao() {
        return MyApplication.getInstance().getDaoSession().getBufferResulteDao();
    }
}
