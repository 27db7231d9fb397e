/*
 * Shows short toasts through one shared instance, created by the first init call and reused after
 * that. Contexts passed to later init calls are ignored. Each new toast cancels the one still
 * showing, so messages replace each other rather than queue.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private Context mContext;

    private static ToastUtils mToastUtils;
    private Toast mToast;

    private ToastUtils(Context context) {
        mContext = context;
    }

    /**
     * init ToastUtils
     */
    public static ToastUtils init(Context context) {
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(context);
        }
        return mToastUtils;
    }

    /**
     * get ToastUtils instance
     */
    public static ToastUtils getInstance() {
        // Returns null until init has been called.
        return mToastUtils;
    }


    public void toast(int sourceId) {
        String str = mContext.getResources().getString(sourceId);
        toast(str);
    }

    public void toast(String str) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
