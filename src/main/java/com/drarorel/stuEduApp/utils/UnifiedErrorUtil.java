/*
 * Turns network and parsing exceptions into plain Throwables that carry a localized hint, so
 * callers can show getMessage() to the user. init must run first, since every branch reads
 * resources from the stored context. The result keeps the original exception's cause, not the
 * exception itself.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

import com.drarorel.stuEduApp.R;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * @Desc: 错误统一处理工具类
 */

public class UnifiedErrorUtil {
    private static Context mContext;

    private UnifiedErrorUtil() {

    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 处理网络请求错误类型
     */
    public static Throwable unifiedError(Throwable t) {
        Throwable throwable;
        if (t instanceof UnknownHostException) {
            // An unknown host counts as no internet when the device is offline, and as a server
            // error otherwise.
            if (!NetworkUtil.getInstance().isNetworkAvailable()) { //网络不可用
                String msg = mContext.getResources().getString(R.string.No_Internet_Error_Hint);
                throwable = new Throwable(msg, t.getCause());
            } else { //服务器请求失败
                String msg = mContext.getResources().getString(R.string.Server_Error_Hint);
                throwable = new Throwable(msg, t.getCause());
            }
        } else if (t instanceof ConnectException || t instanceof SocketTimeoutException || t instanceof SocketException) {
            //连接错误
            String msg = mContext.getResources().getString(R.string.Connect_Error_Hint);
            // ConnectException is itself a SocketException, so all three socket cases share the
            // connect hint.
            throwable = new Throwable(msg, t.getCause());
        } else if (t instanceof NumberFormatException || t instanceof IllegalArgumentException || t instanceof JsonSyntaxException) {
            //解析错误
            String msg = mContext.getResources().getString(R.string.Parse_Error_Hint);
            // NumberFormatException is a subclass of IllegalArgumentException; both, along with
            // Gson syntax errors, count as parse failures.
            throwable = new Throwable(msg, t.getCause());
        } else {
            //其他错误
            String msg = mContext.getResources().getString(R.string.Other_Error_hint);
            // Anything not matched above, including unexpected runtime errors, gets the generic
            // hint.
            throwable = new Throwable(msg, t.getCause());
        }
        return throwable;
    }
}
