/*
 * Stand-in for the LQRAudioRecord library (com.lqr.audio), written for this project from the calls
 * the app makes.
 */
package com.lqr.audio;

import android.net.Uri;

/**
 * Callbacks of {@link AudioRecordManager}, on the main thread: the tip view shown while recording,
 * and the recorded file.
 */
public interface IAudioRecordListener {
    void initTipView();

    /** The last seconds of the maximum duration: counter seconds are left. */
    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    /** The recording was shorter than a second and is dropped. */
    void setAudioShortTipView();

    /** Releasing now would cancel the recording. */
    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    /** @param duration length of the recording in seconds */
    void onFinish(Uri audioPath, int duration);

    /** Loudness level while recording, 0 (silence) to 54 (maximum). */
    void onAudioDBChanged(int db);
}
