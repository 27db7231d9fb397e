/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Result of a share.
 */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
