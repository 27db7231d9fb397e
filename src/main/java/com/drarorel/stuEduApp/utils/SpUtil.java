/*
 * Persists app configuration, the logged-in user and small login and device values. Whole model
 * objects go through CacheUtil under the "user_cache_data" group, keyed "app_info" or "user_info".
 * Single values go through PrefUtils by string key. Each value has its own set, get and clear or
 * remove method over one fixed key.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

import com.drarorel.stuEduApp.common.model.AppConfigBean;
import com.drarorel.stuEduApp.common.model.UserData;

public class SpUtil {
    public static void saveAppConfig(AppConfigBean appInfo) {
        CacheUtil.saveObject("app_info", "user_cache_data", appInfo);
    }

    public static AppConfigBean getAppConfig() {
        return (AppConfigBean) CacheUtil.readObject("app_info", "user_cache_data");
    }

    public static void clearAppConfig() {
        // Clearing overwrites the cached entry with null instead of deleting the key.
        CacheUtil.saveObject("app_info", "user_cache_data", null);
    }

    //用户登录信息
    public static void saveUserInfo(UserData userData) {
        CacheUtil.saveObject("user_info", "user_cache_data", userData);
    }

    public static UserData getUserInfo() {
        return (UserData) CacheUtil.readObject("user_info", "user_cache_data");
    }

    public static void clearUserInfo() {
        CacheUtil.saveObject("user_info", "user_cache_data", null);
    }

    public static int getUserId(Context context) {
        // Falls back to -1 when no id was stored; the cast unboxes, so PrefUtils must hand back an
        // Integer here.
        return (int) PrefUtils.get(context, "UserId", -1);
    }

    public static void setUserId(Context context, int user_id) {
        PrefUtils.put(context, "UserId", user_id);
    }

    public static void removeUserId(Context context) {
        PrefUtils.remove(context, "UserId");
    }

    public static boolean isLoginStatus(Context context) {
        return (boolean) PrefUtils.get(context, "login_status", false);
    }

    public static void removeStatus(Context context) {
        // Logging out writes false instead of removing the key, which isLoginStatus reads the same
        // way as the unset default.
        PrefUtils.put(context, "login_status", false);
    }

    public static void setLoginStatus(Context context, boolean b) {
        PrefUtils.put(context, "login_status", b);
    }

    public static void removeToken(Context context) {
        // The token is blanked to "", which matches the default getLoginToken returns when nothing
        // is stored.
        PrefUtils.put(context, "login_token", "");
    }

    public static String getLoginToken(Context context) {
        return (String) PrefUtils.get(context, "login_token", "");
    }

    public static void setLoginToken(Context context, String token) {
        PrefUtils.put(context, "login_token", token);
    }

    public static void removeScreenHeight(Context context) {
        PrefUtils.remove(context, "screen_height");
    }

    public static Integer getScreenHeight(Context context) {
        // -1 means no height has been saved yet.
        return (Integer) PrefUtils.get(context, "screen_height", -1);
    }

    public static void setScreenHeight(Context context, int screenHeight) {
        PrefUtils.put(context, "screen_height", screenHeight);
    }
}
