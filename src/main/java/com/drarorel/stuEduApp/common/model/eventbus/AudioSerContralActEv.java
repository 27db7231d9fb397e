/*
 * Immutable status event whose four values are set once by the constructor and only read
 * afterwards.
 */
package com.drarorel.stuEduApp.common.model.eventbus;

/**
 * 音频服务发给播放页的状态：是否播放、进度与时长（毫秒）、是否关闭播放页
 */
public class AudioSerContralActEv {

    private boolean play;
    private int progress;
    private boolean finish;
    private int duration;

    /**
     * Argument order is play, progress, finish, duration; the two ints are not adjacent, and
     * swapping progress and duration still compiles.
     */
    public AudioSerContralActEv(boolean play, int progress, boolean finish, int duration) {
        this.play = play;
        this.progress = progress;
        this.finish = finish;
        this.duration = duration;
    }

    public boolean isPlay() {
        return play;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isFinish() {
        return finish;
    }

    public int getDuration() {
        return duration;
    }
}
