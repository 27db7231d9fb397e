/*
 * Immutable event holding one video path, set in the constructor and read through its getter.
 */
package com.drarorel.stuEduApp.common.model.eventbus;

/**
 * 录好的视频路径（播放页确认后发给编辑页）
 */
public class VideoEntity {

    private String videoUrl;

    public VideoEntity(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
