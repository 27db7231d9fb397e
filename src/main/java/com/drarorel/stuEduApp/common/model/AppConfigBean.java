/*
 * Plain holder for four string settings that Gson fills from the config response. The fields are
 * read-only from outside, and Serializable lets the whole object be stored.
 */
package com.drarorel.stuEduApp.common.model;

import java.io.Serializable;

/**
 * 应用配置（getconfig 返回的 Data），由 SpUtil 缓存
 */
public class AppConfigBean implements Serializable {

    private String HttpUrl;
    private String SsoUrl;
    private String TestHost;
    private String UseTencentCloud;

    public String getHttpUrl() {
        return HttpUrl;
    }

    public String getSsoUrl() {
        return SsoUrl;
    }

    public String getTestHost() {
        return TestHost;
    }

    public String getUseTencentCloud() {
        return UseTencentCloud;
    }
}
