/*
 * Groups the return codes, the parameter and result holders, and the listener interfaces that
 * TXUGCPublish uses. The holders are plain public fields with no checks of their own; TXUGCPublish
 * validates only the signature and the file path.
 */
package com.drarorel.stuEduApp.videoupload;

/**
 * 腾讯云点播上传的参数、结果、监听与返回码
 */
public class TXUGCPublishTypeDef {

    /** 已开始上传 */
    public static final int PUBLISH_RESULT_OK = 0;
    /** 参数不全：缺少签名或文件 */
    public static final int PUBLISH_RESULT_PARAM_ERROR = 1012;
    /** 云点播服务不可用，未上传 */
    public static final int PUBLISH_RESULT_SERVICE_UNAVAILABLE = 1013;

    /** 上传视频的参数 */
    public static class TXPublishParam {
        /** 服务器生成的上传签名 */
        public String signature;
        /** 视频文件路径 */
        public String videoPath;
        /** 封面图片路径 */
        public String coverPath;
    }

    /** 上传音频等媒体文件的参数 */
    public static class TXMediaPublishParam {
        /**
         * Server-issued upload signature; publishMedia requires it to be non-empty.
         */
        public String signature;
        /**
         * Must name an existing regular file, or publishMedia returns PUBLISH_RESULT_PARAM_ERROR.
         */
        public String mediaPath;
    }

    /** 视频上传结果 */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    /** 媒体文件上传结果 */
    public static class TXMediaPublishResult {
        public int retCode;
        public String descMsg;
        public String mediaId;
        public String mediaURL;
    }

    /**
     * Progress callbacks report bytes uploaded so far out of the total. TXUGCPublish registers one
     * video listener and one media listener through its overloaded setListener.
     */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public interface ITXMediaPublishListener {
        void onMediaPublishProgress(long uploadBytes, long totalBytes);

        void onMediaPublishComplete(TXMediaPublishResult result);
    }
}
