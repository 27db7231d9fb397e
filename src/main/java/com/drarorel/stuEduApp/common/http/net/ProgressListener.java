package com.drarorel.stuEduApp.common.http.net;

/*
*  文件下载的网络回调接口
* */
public interface ProgressListener {
    /**
     * 进度回调
     */

    void onProgress(long currentBytes, long contentLength, boolean done);
}
