/*
 * Checks the publish parameters and returns a code synchronously. It returns PARAM_ERROR when the
 * parameter object, its signature or its file is missing, and otherwise returns
 * SERVICE_UNAVAILABLE after logging the custom key and path. The listeners are only stored;
 * neither publish method calls them. The context is not kept.
 */
package com.drarorel.stuEduApp.videoupload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * 上传视频、音频到腾讯云点播。云点播服务在这里接不上：参数齐全时也只回答服务不可用、没有上传，
 * 调用方据返回码提示失败（服务器说不使用云点播时，应用不会走这条路）
 */
public class TXUGCPublish {
    private static final String TAG = "TXUGCPublish";

    private final String customKey;
    private TXUGCPublishTypeDef.ITXVideoPublishListener videoListener;
    private TXUGCPublishTypeDef.ITXMediaPublishListener mediaListener;

    /**
     * customKey only labels the log lines below.
     */
    public TXUGCPublish(Context context, String customKey) {
        this.customKey = customKey;
    }

    /**
     * The two overloads are chosen by listener type and store to separate fields, so setting one
     * does not clear the other.
     */
    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        videoListener = listener;
    }

    public void setListener(TXUGCPublishTypeDef.ITXMediaPublishListener listener) {
        mediaListener = listener;
    }

    /**
     * @return 0 表示已开始上传，其它为错误码（见 TXUGCPublishTypeDef），此时不会回调监听
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        // Only the signature and video path are checked; coverPath is ignored.
        if (param == null || TextUtils.isEmpty(param.signature) || !isFile(param.videoPath)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        Log.w(TAG, customKey + ": 云点播服务不可用，视频未上传 " + param.videoPath);
        return TXUGCPublishTypeDef.PUBLISH_RESULT_SERVICE_UNAVAILABLE;
    }

    /**
     * @return 0 表示已开始上传，其它为错误码（见 TXUGCPublishTypeDef），此时不会回调监听
     */
    public int publishMedia(TXUGCPublishTypeDef.TXMediaPublishParam param) {
        // Same checks as publishVideo, applied to mediaPath.
        if (param == null || TextUtils.isEmpty(param.signature) || !isFile(param.mediaPath)) {
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PARAM_ERROR;
        }
        Log.w(TAG, customKey + ": 云点播服务不可用，文件未上传 " + param.mediaPath);
        return TXUGCPublishTypeDef.PUBLISH_RESULT_SERVICE_UNAVAILABLE;
    }

    /**
     * Passes only for an existing regular file, so a directory or a missing path counts as a
     * parameter error.
     */
    private static boolean isFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }
}
