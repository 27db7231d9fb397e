/*
 * Stand-in for the LQRAudioRecord library (com.lqr.audio), written for this project from the calls
 * the app makes.
 */
package com.lqr.audio;

import android.net.Uri;

/**
 * Callbacks of {@link AudioPlayManager}, on the main thread.
 */
public interface IAudioPlayListener {
    void onStart(Uri uri);

    /** Playing stopped before the end: another file was started, or the file cannot be played. */
    void onStop(Uri uri);

    void onComplete(Uri uri);
}
