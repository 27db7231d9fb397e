/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from the calls
 * the app makes. The share and sign-in service itself cannot be had here: nothing is ever shared.
 */
package com.umeng.socialize.bean;

/**
 * The platforms a share can go to.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}
