/*
 * Measures and empties cache folders by walking them recursively. The reported total adds the
 * internal cache, the external cache and the web cache folder, then formats the sum as B/KB/MB/GB
 * text. Clearing empties only the first two. Null or missing folders count as zero and are
 * skipped.
 */
package com.drarorel.stuEduApp.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小的统计与清理（应用缓存目录和网页缓存目录）
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir())
                + getFolderSize(context.getExternalCacheDir())
                + getFolderSize(new File(FileUtils.getWebCachePath()));
        return FileUtils.getPrintSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        deleteFilesByDirectory(context.getExternalCacheDir());
    }

    /**
     * 删除目录里的内容，保留目录本身
     */
    public static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        // Subfolders are emptied first because File.delete cannot remove a directory that still
        // has entries.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                deleteFilesByDirectory(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }
}
