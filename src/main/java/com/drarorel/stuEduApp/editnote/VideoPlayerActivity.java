/*
 * Plays the video at the path given in the "video_uri" intent extra, closing at once if it is
 * empty. The activity registers itself as every listener of the SurfaceVideoView. onPrepared
 * starts playback and hides the loading view, completion reopens the video so it loops, buffering
 * events pause and restart it, and any error finishes the activity. Pausing and resuming the
 * activity pauses and restarts playback through the mNeedResume flag. Tapping txt_right posts a
 * VideoEntity carrying the path on the RxBus and closes, passing the video to any subscriber.
 */
package com.drarorel.stuEduApp.editnote;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.model.eventbus.VideoEntity;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import mabeijianxi.camera.MediaRecorderBase;
import mabeijianxi.camera.util.DeviceUtils;
import mabeijianxi.camera.util.StringUtils;
import mabeijianxi.camera.views.SurfaceVideoView;

public class VideoPlayerActivity extends AppCompatActivity implements SurfaceVideoView.OnPlayStateListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {

    private View mLoading;
    private SurfaceVideoView mVideoView;
    private View mPlayerStatus;
    /**
     * Set only when onPause actually stopped a playing video, so onResume restarts playback only
     * if it was running before.
     */
    private boolean mNeedResume;
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPath = getIntent().getStringExtra("video_uri");
        if (StringUtils.isEmpty(mPath)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_video_player);
        mVideoView = (SurfaceVideoView) findViewById(R.id.videoview);
        int screenWidth = getScreenWidth(VideoPlayerActivity.this);
        // The 1.0f forces float division of the recorder's width by its height; integer division
        // would truncate the ratio, for example 480/360 would give 1. With those values and a
        // 1080-pixel screen, the height is 1080 / 1.333 = 810.
        int videoHeight = (int) (screenWidth / (MediaRecorderBase.SMALL_VIDEO_WIDTH / (MediaRecorderBase.SMALL_VIDEO_HEIGHT * 1.0f)));
        mVideoView.getLayoutParams().height = videoHeight;
        mVideoView.requestLayout();
        mPlayerStatus = findViewById(R.id.play_status);
        mLoading = findViewById(R.id.loading);

        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnPlayStateListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnClickListener(this);
        mVideoView.setOnInfoListener(this);
        mVideoView.setOnCompletionListener(this);
        findViewById(R.id.txt_right).setOnClickListener(this);

        mVideoView.setVideoPath(mPath);
    }

    public int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null && mNeedResume) {
            mNeedResume = false;
            // If the view was released while in the background, it is reopened from the path
            // rather than started.
            if (mVideoView.isRelease()) {
                mVideoView.reOpen();
            } else {
                mVideoView.start();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mNeedResume = true;
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // mVideoView is null when onCreate finished early on an empty path, and also after a
        // previous release.
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts at the system's current volume.
        mVideoView.setVolume(SurfaceVideoView.getSystemVolumn(this));
        mVideoView.start();
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The variable named action holds the key code. Volume keys are also handed to the video
        // view, while every key still reaches the default handling.
        int action = event.getKeyCode();
        if (action == KeyEvent.KEYCODE_VOLUME_UP
                || action == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mVideoView.dispatchKeyEvent(this, event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onStateChanged(boolean isPlaying) {
        mPlayerStatus.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        finish();
        // Returning false makes MediaPlayer also call onCompletion, which then sees isFinishing
        // and does not reopen.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                VideoEntity entity = new VideoEntity(mPath);
                RxBus.getInstance().post(entity);
                Log.d("rxbus", "发送video");
                finish();
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reopening on completion loops the video, except while the activity is closing, for
        // example after onError.
        if (!isFinishing()) {
            mVideoView.reOpen();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            // Clearing the background once the first frame renders keeps it from covering the
            // video. The older setter is used below Jelly Bean.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                if (DeviceUtils.hasJellyBean()) {
                    mVideoView.setBackground(null);
                } else {
                    mVideoView.setBackgroundDrawable(null);
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (!isFinishing()) {
                    mVideoView.pause();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (!isFinishing()) {
                    mVideoView.start();
                }
                break;
        }
        // Returns false for every info code, so none is reported as handled.
        return false;
    }
}
