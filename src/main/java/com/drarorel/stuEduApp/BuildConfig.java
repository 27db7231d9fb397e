package com.drarorel.stuEduApp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.drarorel.stuEduApp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "stu_app_release";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "2.5.0";

    // Fields from build type: release
    public static final String RootUrl = "https://edu.vendor.example";
}
