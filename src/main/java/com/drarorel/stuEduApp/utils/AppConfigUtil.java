/*
 * Works out the address once into TestHost when the class loads, and again on every getHttpUrl or
 * getSsoUrl call. Both calls return the same value.
 */
package com.drarorel.stuEduApp.utils;

import com.drarorel.stuEduApp.BuildConfig;

/**
 * 服务器地址：取系统属性 stuedu.server.url，未设置时用 BuildConfig.RootUrl。
 * 返回 scheme://host[:port]，不带路径和结尾的 "/"。
 */
public class AppConfigUtil {

    public static final String SERVER_URL_PROPERTY = "stuedu.server.url";

    /**
     * 问答社区页面的主机
     */
    public static String TestHost = getHttpUrl();

    /**
     * 业务接口与网页的地址
     */
    public static String getHttpUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = BuildConfig.RootUrl;
        }
        url = url.trim();
        int start = url.indexOf("://");
        int slash = url.indexOf('/', start < 0 ? 0 : start + 3);
        return slash < 0 ? url : url.substring(0, slash);
    }

    /**
     * 统一登录接口的地址
     */
    public static String getSsoUrl() {
        return getHttpUrl();
    }
}
