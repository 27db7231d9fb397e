/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

/**
 * Plays a video file with the framework's VideoView; tells a listener when playing starts or
 * pauses, can be released and opened again, and sets the player's volume.
 */
public class SurfaceVideoView extends VideoView {
    private OnPlayStateListener mOnPlayStateListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer mMediaPlayer;
    private String mPath;
    private boolean mReleased;

    public interface OnPlayStateListener {
        void onStateChanged(boolean isPlaying);
    }

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnPreparedListener(mp -> {
            mMediaPlayer = mp;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
        });
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnPlayStateListener(OnPlayStateListener listener) {
        mOnPlayStateListener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        mPath = path;
        mReleased = false;
        super.setVideoPath(path);
    }

    /** Opens the last video path again, after release() or at the end of the video. */
    public void reOpen() {
        setVideoPath(mPath);
    }

    public boolean isRelease() {
        return mReleased;
    }

    @Override
    public void start() {
        super.start();
        notifyPlayState(true);
    }

    @Override
    public void pause() {
        super.pause();
        notifyPlayState(false);
    }

    /** Stops playing and frees the player. */
    public void release() {
        stopPlayback();
        mMediaPlayer = null;
        mReleased = true;
        notifyPlayState(false);
    }

    /** @param volume 0 to 1 */
    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    /** The media volume of the system, 0 to 1. */
    public static float getSystemVolumn(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /** A volume key: once the system has changed its media volume, the player takes it. */
    public void dispatchKeyEvent(final Context context, KeyEvent event) {
        post(() -> setVolume(getSystemVolumn(context)));
    }

    private void notifyPlayState(boolean isPlaying) {
        if (mOnPlayStateListener != null) {
            mOnPlayStateListener.onStateChanged(isPlaying);
        }
    }
}
