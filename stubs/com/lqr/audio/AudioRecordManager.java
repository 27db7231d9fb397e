/*
 * Stand-in for the LQRAudioRecord library (com.lqr.audio), written for this project from the calls
 * the app makes.
 */
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

/**
 * Records voice messages with MediaRecorder into AAC files (".m4a", named by the start time) in the
 * save path. A recording ends with stopRecord() (kept if at least a second long and not cancelled),
 * or by itself at the maximum duration; the last ten seconds are counted down on the tip view. Call
 * on the main thread.
 */
public class AudioRecordManager {
    private static final String TAG = "AudioRecordManager";
    private static AudioRecordManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mMaxVoiceDuration = 60;
    private String mAudioSavePath;
    private IAudioRecordListener mListener;
    private MediaRecorder mRecorder;
    private File mAudioFile;
    private long mStartTime;
    private boolean mCancel;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            int left = mMaxVoiceDuration - (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            if (left <= 0) {
                stopRecord();
                return;
            }
            if (mListener != null && !mCancel) {
                if (left <= 10) {
                    mListener.setTimeoutTipView(left);
                } else {
                    mListener.onAudioDBChanged(mRecorder.getMaxAmplitude() / 600);
                }
            }
            mHandler.postDelayed(this, 150);
        }
    };

    private AudioRecordManager() {
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AudioRecordManager();
        }
        return sInstance;
    }

    /** @param seconds longest recording, in seconds */
    public void setMaxVoiceDuration(int seconds) {
        mMaxVoiceDuration = seconds;
    }

    /** Folder the recordings are written to. */
    public void setAudioSavePath(String path) {
        mAudioSavePath = path;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        mListener = listener;
    }

    public void startRecord() {
        if (mRecorder != null) {
            return;
        }
        mAudioFile = new File(mAudioSavePath, System.currentTimeMillis() + ".m4a");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mAudioFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            Log.w(TAG, "cannot record to " + mAudioFile, e);
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        mCancel = false;
        if (mListener != null) {
            mListener.initTipView();
            mListener.setRecordingTipView();
            mListener.onStartRecord();
        }
        mHandler.post(mTick);
    }

    /** The finger left the button: releasing now cancels. */
    public void willCancelRecord() {
        if (mRecorder != null && mListener != null) {
            mCancel = true;
            mListener.setCancelTipView();
        }
    }

    /** The finger is back on the button: releasing now keeps the recording. */
    public void continueRecord() {
        if (mRecorder != null && mListener != null) {
            mCancel = false;
            mListener.setRecordingTipView();
        }
    }

    /** Ends the recording: a cancelled one or one shorter than a second is deleted, any other is passed to onFinish. */
    public void stopRecord() {
        if (mRecorder == null) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - mStartTime;
        boolean saved = finish();
        if (!saved || mCancel || millis < 1000) {
            mAudioFile.delete();
            if (mListener != null && !mCancel) {
                mListener.setAudioShortTipView();
                mHandler.postDelayed(() -> {
                    if (mListener != null) {
                        mListener.destroyTipView();
                    }
                }, 1000);
            } else if (mListener != null) {
                mListener.destroyTipView();
            }
        } else if (mListener != null) {
            mListener.destroyTipView();
            mListener.onFinish(Uri.fromFile(mAudioFile), (int) (millis / 1000));
        }
    }

    /** Drops a recording still running (its file is deleted); nothing is left open after this. */
    public void destroyRecord() {
        if (mRecorder != null) {
            finish();
            mAudioFile.delete();
            if (mListener != null) {
                mListener.destroyTipView();
            }
        }
    }

    /** Stops and releases the recorder; false when it recorded nothing. */
    private boolean finish() {
        mHandler.removeCallbacks(mTick);
        boolean saved = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            saved = false;
        }
        mRecorder.release();
        mRecorder = null;
        return saved;
    }
}
