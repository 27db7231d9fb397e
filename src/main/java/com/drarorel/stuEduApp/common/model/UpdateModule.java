/*
 * Holds the version-update details: the version text, its message, the download address and the
 * force flag, each with a plain getter and setter and no checks.
 */
package com.drarorel.stuEduApp.common.model;

/**
 * 版本更新信息；字段名即服务器的 key（MyTranceUtil.map2Bean 按字段名赋值）
 */
public class UpdateModule {

    /**
     * 如 "V2.5.0"
     */
    private String AppVersion;
    private String AppVersionMessage;
    private String AppUrl;
    /**
     * 0 表示强制更新；JSON 数字解析为 Double
     */
    private double ForceUpgrade;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public String getAppVersionMessage() {
        return AppVersionMessage;
    }

    public void setAppVersionMessage(String AppVersionMessage) {
        this.AppVersionMessage = AppVersionMessage;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    public void setAppUrl(String AppUrl) {
        this.AppUrl = AppUrl;
    }

    /**
     * An instance whose ForceUpgrade was never set also reads 0.0 here, the same value that marks
     * a forced update, so compare it numerically rather than as text.
     */
    public double getForceUpgrade() {
        return ForceUpgrade;
    }

    public void setForceUpgrade(double ForceUpgrade) {
        this.ForceUpgrade = ForceUpgrade;
    }
}
