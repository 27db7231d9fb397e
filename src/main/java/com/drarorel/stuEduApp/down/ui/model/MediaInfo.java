/*
 * Mirrors a nested JSON shape as read-only holders: a list of media entries, each with transcode
 * info that holds a list of transcode entries carrying a URL. There are no setters or constructors
 * taking values, so only reflection-based deserialization can fill the fields. Any level stays
 * null when its key is absent.
 */
package com.drarorel.stuEduApp.down.ui.model;

import java.util.List;

/**
 * 云点播媒体信息（TencentInfoBean.Data 的 JSON）：媒体集合，每个媒体的转码信息与转码地址
 */
public class MediaInfo {

    private List<MediaInfoSetBean> MediaInfoSet;

    public List<MediaInfoSetBean> getMediaInfoSet() {
        return MediaInfoSet;
    }

    public static class MediaInfoSetBean {
        private TranscodeInfoBean TranscodeInfo;

        public TranscodeInfoBean getTranscodeInfo() {
            return TranscodeInfo;
        }

        public static class TranscodeInfoBean {
            private List<TranscodeSetBean> TranscodeSet;

            public List<TranscodeSetBean> getTranscodeSet() {
                return TranscodeSet;
            }

            public static class TranscodeSetBean {
                private String Url;

                public String getUrl() {
                    return Url;
                }
            }
        }
    }
}
