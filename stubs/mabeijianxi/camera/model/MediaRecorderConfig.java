/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera.model;

import java.io.Serializable;

/**
 * Settings of a recording. The system recorder honours the longest duration; it chooses bit rate,
 * frame rate and thumbnails itself and has no shortest duration, so those settings are not kept.
 */
public class MediaRecorderConfig implements Serializable {
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int recordTimeMax;

    private MediaRecorderConfig(Buidler builder) {
        smallVideoWidth = builder.smallVideoWidth;
        smallVideoHeight = builder.smallVideoHeight;
        recordTimeMax = builder.recordTimeMax;
    }

    public int getSmallVideoWidth() {
        return smallVideoWidth;
    }

    public int getSmallVideoHeight() {
        return smallVideoHeight;
    }

    /** Longest recording in milliseconds. */
    public int getRecordTimeMax() {
        return recordTimeMax;
    }

    public static class Buidler {
        private int smallVideoWidth = 480;
        private int smallVideoHeight = 640;
        private int recordTimeMax = 10 * 1000;

        public Buidler doH264Compress(AutoVBRMode mode) {
            return this;
        }

        public Buidler setMediaBitrateConfig(AutoVBRMode mode) {
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        /** @param millis longest recording in milliseconds */
        public Buidler recordTimeMax(int millis) {
            recordTimeMax = millis;
            return this;
        }

        public Buidler maxFrameRate(int fps) {
            return this;
        }

        public Buidler captureThumbnailsTime(int seconds) {
            return this;
        }

        public Buidler recordTimeMin(int millis) {
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
