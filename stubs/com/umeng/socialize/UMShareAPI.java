/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Entry of the share service. No share or sign-in is ever started, so no activity result belongs to it.
 */
public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
