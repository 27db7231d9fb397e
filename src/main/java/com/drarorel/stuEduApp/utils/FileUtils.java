/*
 * Resolves folders under the app's external private files directory, falling back to internal
 * storage when external is unavailable. Each named subfolder is created on demand. Static path
 * getters return absolute paths of fixed subfolders, while the instance methods build File objects
 * inside them. getFileUrl is computed from getBasUrl, so the two always split a URL at the same
 * point.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

import com.drarorel.stuEduApp.common.base.MyApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用的文件目录（外部私有目录，没有时用内部目录）、文件大小文字、下载地址拆分
 */
public class FileUtils {
    private static FileUtils instance;

    public static FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 存储目录是否可用
     */
    public boolean isAvail() {
        File root = getRoot();
        // True when the root already exists or could be created.
        return root.exists() || root.mkdirs();
    }

    /**
     * 根目录下 dir 子目录中名为 name 的文件（目录不存在时创建）
     */
    public File getFile(String dir, String name) {
        return new File(getDir(dir), name);
    }

    public boolean isFileExist(String dir, String name) {
        // Unlike getFile, this checks without creating the subfolder.
        return new File(new File(getRoot(), dir), name).exists();
    }

    public static String getAppPath() {
        return getDir("apk");
    }

    public static String getWebCachePath() {
        return getDir("webcache");
    }

    public static String getTempPath() {
        return getDir("temp");
    }

    public static String getPicturePath() {
        return getDir("images");
    }

    public static String getVideoPath() {
        return getDir("video");
    }

    public static String getAudeoPath() {
        return getDir("audio");
    }

    /**
     * 文件大小转成 B/KB/MB/GB 文字
     */
    public static String getPrintSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        // At most two decimals, with trailing zeros dropped: 500 gives "500B", 1536 gives "1.5KB"
        // and 1048576 gives "1MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / 1024.0 / 1024) + "MB";
        }
        return df.format(size / 1024.0 / 1024 / 1024) + "GB";
    }

    /**
     * 下载地址的协议和主机部分，如 "http://host:8080/"
     */
    public static String getBasUrl(String url) {
        int start = url.indexOf("://");
        int end = url.indexOf('/', start < 0 ? 0 : start + 3);
        return end < 0 ? url + "/" : url.substring(0, end + 1);
    }

    /**
     * 下载地址去掉 {@link #getBasUrl(String)} 后的路径部分
     */
    public static String getFileUrl(String url) {
        return url.substring(Math.min(getBasUrl(url).length(), url.length()));
    }

    private static File getRoot() {
        Context context = MyApplication.mAppContext;
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    private static String getDir(String name) {
        File dir = new File(getRoot(), name);
        if (!dir.exists()) {
            // Every path lookup passes through here, so a folder deleted at runtime is recreated
            // on its next lookup.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
