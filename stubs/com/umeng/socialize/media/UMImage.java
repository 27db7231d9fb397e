/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, given by URL or as a bitmap.
 */
public class UMImage {
    private String mUrl;
    private Bitmap mBitmap;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
