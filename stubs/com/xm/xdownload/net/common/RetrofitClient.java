/*
 * Stand-in for the XDownload library (com.xm.xdownload), written for this project from the calls
 * the app makes.
 */
package com.xm.xdownload.net.common;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Holds the HTTP client of the downloads; {@link #init(Context)} is called once by the Application
 * before any download.
 */
public class RetrofitClient {
    private static OkHttpClient sClient;

    public static void init(Context context) {
        sClient = new OkHttpClient();
    }

    public static OkHttpClient getClient() {
        return sClient;
    }
}
