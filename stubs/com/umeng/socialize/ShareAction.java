/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share to one platform. With no share service, share() answers the listener's onError that
 * nothing was shared.
 */
public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onError(mPlatform, new UnsupportedOperationException("no share service: nothing was shared to " + mPlatform));
        }
    }
}
