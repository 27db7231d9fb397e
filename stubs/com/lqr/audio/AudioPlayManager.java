/*
 * Stand-in for the LQRAudioRecord library (com.lqr.audio), written for this project from the calls
 * the app makes.
 */
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

/**
 * Plays one audio file at a time with MediaPlayer; starting another stops the current one.
 */
public class AudioPlayManager {
    private static final AudioPlayManager sInstance = new AudioPlayManager();
    private MediaPlayer mPlayer;
    private Uri mUri;
    private IAudioPlayListener mListener;

    public static AudioPlayManager getInstance() {
        return sInstance;
    }

    public void startPlay(Context context, final Uri uri, final IAudioPlayListener listener) {
        stop();
        mPlayer = new MediaPlayer();
        mUri = uri;
        mListener = listener;
        mPlayer.setOnCompletionListener(mp -> {
            release();
            listener.onComplete(uri);
        });
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        try {
            mPlayer.setDataSource(context, uri);
            mPlayer.prepare();
            mPlayer.start();
            listener.onStart(uri);
        } catch (Exception e) {
            Log.w("AudioPlayManager", "cannot play " + uri, e);
            stop();
        }
    }

    /**
     * Stopping is private in this stub and runs only when a new file starts playing or playback
     * fails. The library offers a public stopPlay() for callers.
     */
    private void stop() {
        if (mPlayer != null) {
            IAudioPlayListener listener = mListener;
            Uri uri = mUri;
            release();
            listener.onStop(uri);
        }
    }

    private void release() {
        mPlayer.release();
        mPlayer = null;
        mListener = null;
        mUri = null;
    }
}
