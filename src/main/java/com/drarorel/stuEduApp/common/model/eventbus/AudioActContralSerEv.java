/*
 * Immutable command event: all three values are fixed by the constructor and only read afterwards,
 * so each new command needs a new instance, built in the order play, progress, finish.
 */
package com.drarorel.stuEduApp.common.model.eventbus;

/**
 * 播放页发给音频服务的控制：是否播放、跳转进度（毫秒，大于 0 才跳转）、播放页是否已关闭
 */
public class AudioActContralSerEv {

    private boolean play;
    private int progress;
    private boolean finish;

    public AudioActContralSerEv(boolean play, int progress, boolean finish) {
        this.play = play;
        this.progress = progress;
        this.finish = finish;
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
}
