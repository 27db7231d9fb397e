/*
 * Playback screen that mirrors a player's state and sends control requests without touching the
 * player itself. AudioSerContralActEv events, subscribed in setListener, drive showPlayState.
 * Button taps and seek-bar releases post AudioActContralSerEv with the wanted play state, a
 * position and a closing flag. isPlay holds the last reported state, and each request is built
 * from it.
 */
package com.drarorel.stuEduApp.ui.audioplay;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.common.model.eventbus.AudioActContralSerEv;
import com.drarorel.stuEduApp.common.model.eventbus.AudioSerContralActEv;
import com.drarorel.stuEduApp.ui.audioplay.contract.AudioPlayContract;
import com.drarorel.stuEduApp.ui.audioplay.presenter.AudioPlayPresenter;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 音频播放界面：从悬浮窗或通知栏打开，显示标题、进度和时长，控制播放/暂停和跳转。
 * 与 AudioPlayService 只通过 RxBus 通信：收 AudioSerContralActEv，发 AudioActContralSerEv。
 */
public class AudioPlayActivity extends BaseActivity<AudioPlayPresenter> implements AudioPlayContract.View {

    private AudioPlayPresenter mPresenter;
    private TextView tvTitle;
    private TextView tvProgress;
    private TextView tvDuration;
    private ImageView ivStart;
    private SeekBar sbProgress;
    /**
     * Holds the RxBus subscription so onDestroy can release it.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * 服务最近一次报告的播放状态
     */
    private boolean isPlay;
    /**
     * 拖动进度条期间不被服务的进度刷新覆盖
     */
    private boolean isTracking;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AudioPlayPresenter(this, this);
        mPresenter.init();
    }

    @Override
    public void initTitle() {
        setActTitle("音频播放");
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_audio_play_title);
        tvProgress = findViewById(R.id.tv_audio_play_progress);
        tvDuration = findViewById(R.id.tv_audio_play_duration);
        ivStart = findViewById(R.id.iv_audio_play_start);
        sbProgress = findViewById(R.id.sb_audio_play);
        tvTitle.setText(getIntent().getStringExtra("audio_title"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
        // 播放/暂停：请求与当前相反的状态，不跳转（进度 0）
        ivStart.setOnClickListener(v -> RxBus.getInstance().post(new AudioActContralSerEv(!isPlay, 0, false)));
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While the user drags, only the label follows the thumb; the seek request is sent
                // once, on release.
                if (fromUser) {
                    tvProgress.setText(DateTimeUtil.transFormSecond(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTracking = false;
                // Keeps the current play state and asks for the thumb position, in the same units
                // the events report.
                RxBus.getInstance().post(new AudioActContralSerEv(isPlay, seekBar.getProgress(), false));
            }
        });
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(RxBus.getInstance().toObservable(AudioSerContralActEv.class)
                .subscribe(this::showPlayState, Throwable::printStackTrace));
    }

    /**
     * 服务关闭时结束本页；否则显示播放状态，时长为正时更新进度（-1 表示只报告了状态）
     */
    private void showPlayState(AudioSerContralActEv event) {
        // Returns before touching any views once the screen is finishing.
        if (event.isFinish()) {
            finish();
            return;
        }
        isPlay = event.isPlay();
        ivStart.setImageDrawable(ContextCompat.getDrawable(this, isPlay ? R.drawable.btn_stop : R.drawable.btn_play));
        // A duration of 0 is skipped like -1, so the bar and labels keep their last values.
        if (event.getDuration() > 0 && !isTracking) {
            // Max is set before progress because SeekBar clamps progress to its current max.
            sbProgress.setMax(event.getDuration());
            sbProgress.setProgress(event.getProgress());
            tvProgress.setText(DateTimeUtil.transFormSecond(event.getProgress()));
            tvDuration.setText(DateTimeUtil.transFormSecond(event.getDuration()));
        }
    }

    @Override
    protected void onDestroy() {
        // 告诉服务播放页已关闭，悬浮窗重新显示
        RxBus.getInstance().post(new AudioActContralSerEv(isPlay, 0, true));
        // Released after the closing request is posted, so this screen receives no further events.
        RxBus.rxBusUnbund(compositeDisposable);
        super.onDestroy();
    }
}
