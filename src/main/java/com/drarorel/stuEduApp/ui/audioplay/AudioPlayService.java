/*
 * Plays one audio stream in a background service and mirrors its state in a draggable floating
 * strip and a custom notification. onStartCommand takes the title and URL extras, then builds a
 * looping MediaPlayer, a 100 ms progress thread and an RxBus subscription for events from the
 * activity. Each thread message drives handler, which publishes position and duration on RxBus,
 * refreshes the strip text and rebuilds the notification. timeFlowRunnable counts down on a 700 ms
 * cycle and collapses the strip when the count reaches zero, while touches, playback state and
 * activity events reset or pause that count. onDestroy tears all of it down.
 */
package com.drarorel.stuEduApp.ui.audioplay;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.common.model.eventbus.AudioActContralSerEv;
import com.drarorel.stuEduApp.common.model.eventbus.AudioSerContralActEv;
import com.drarorel.stuEduApp.utils.DateTimeUtil;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.utils.UiUtils;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 音频播放服务，带悬浮窗和通知栏控制
 */
public class AudioPlayService extends Service {
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private View displayView;
    private TextView titleView;
    private TextView progerssView;
    private ImageView ivStart;
    private ImageView iv_close;
    private ImageView iv_open;
    /**
     * Set in onCreate only while it is null, so getInstance returns the first instance that was
     * created.
     */
    private static AudioPlayService appCompatService;
    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isStarted;
    private int startId;
    /**
     * Static play state, set only by startPlay and pausePlay; the tick, the notification icon and
     * startOrPause all read it.
     */
    private static boolean ifplay;
    /**
     * Serves as the animation duration, as the countdown period in milliseconds, and as the
     * fallback screen height in initView.
     */
    private static int ANIM_TIME = 700;
    private NotificationManager manager;
    private static final int NOTIFICATION_ID = 1;
    private CompositeDisposable compositeDisposable;
    //延迟关闭事件
    private int closeDelayTime = 5;
    //计时开关
    private boolean isFlowTime = true;
    //    当前activity返回的状态
    private boolean isFinish = false;
    private String title;
    private String audioUrl;
    private Animation mRotateAnimotor;
    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (appCompatService == null) {
            appCompatService = this;
        }
        compositeDisposable = new CompositeDisposable();
        isStarted = true;
        // initView must run before showFloatingWindow, because addView uses the layoutParams built
        // there.
        initView();
        showFloatingWindow();
    }

    public static AudioPlayService getInstance() {
        return appCompatService;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        // A null intent arrives when the system restarts the service; in that case only the
        // startId is recorded.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String title = intent.getStringExtra("title");
        String audioUrl = intent.getStringExtra("audiourl");
        boolean isStart = intent.getBooleanExtra("isStart", false);
        boolean isClose = intent.getBooleanExtra("isClose", false);

        // Playback is rebuilt only when both extras are non-empty; each such call replaces the
        // MediaPlayer, progress thread, subscription and countdown post.
        if (displayView != null && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(audioUrl)) {
            this.title = title;
            this.audioUrl = audioUrl;
            titleView.setText(title);

            initPlayer();
            // The spinning loading icon stays until the sound is ready, and the spin until the
            // progress tick sees a position above 0 while playing.
            ivStart.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.loading));
            ivStart.startAnimation(mRotateAnimotor);
            StartProgress();

            // The old subscription is dropped before initListener adds a new one, so each activity
            // event is handled once.
            compositeDisposable.clear();
            initListener();
            // Removing before posting keeps a single countdown chain; each URL intent would
            // otherwise add another 700 ms loop.
            timeDelayHandler.removeCallbacks(timeFlowRunnable);
            timeDelayHandler.postDelayed(timeFlowRunnable, 100);

            // Shows empty progress until the first tick fills it in.
            updateNotifition("");

        }

        // isStart toggles through startOrPause rather than forcing playback.
        if (isStart) {
            startOrPause();
        }

        if (isClose) {
            stopService();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 更新通知栏
     */
    public void updateNotifition(String progress) {
        // Everything is rebuilt on each call, and handler calls this on every 100 ms tick, so the
        // layout, button intents and channel are recreated each time.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.audio_notification_layout);
        //Android 8.0 及以上需显式指定广播接收器
        Intent startIntent = new Intent("com.drarorel.stuEduApp.play");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startIntent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".ui.audioplay.AudioReceiver"));
        }
        PendingIntent startPlay = PendingIntent.getBroadcast(this, 3, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_notify_start, startPlay);

        Intent closeIntent = new Intent("com.drarorel.stuEduApp.close");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            closeIntent.setComponent(new ComponentName(getPackageName(), getPackageName() + ".ui.audioplay.AudioReceiver"));
        }
        // This shares request code 3 with the play intent but stays a separate PendingIntent,
        // because the two actions differ.
        PendingIntent closePlay = PendingIntent.getBroadcast(this, 3, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_notify_close, closePlay);

        Intent intent = new Intent(this, AudioPlayActivity.class);
        //PendingIntent：点击通知跳转到播放界面
        PendingIntent intent_go = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setTextViewText(R.id.tv_notify_title,title);
        remoteViews.setTextViewText(R.id.tv_notify_progress,progress);
        remoteViews.setImageViewResource(R.id.icon1, R.mipmap.student_logo);
        // The button shows stop while playing and play while paused, according to the static
        // ifplay.
        if(ifplay){
            remoteViews.setImageViewResource(R.id.iv_notify_start,R.drawable.btn_stopgray);
        }else{
            remoteViews.setImageViewResource(R.id.iv_notify_start,R.drawable.btn_playgray);
        }
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 8.0 使用NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = "audioplay";
            // Channel id "1" matches the builder below; low importance with a null sound keeps the
            // frequent re-notify from making noise.
            NotificationChannel notificationChannel = new NotificationChannel("1", name, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null,null);
            manager.createNotificationChannel(notificationChannel);
        }

        android.app.Notification mNotification = new NotificationCompat.Builder(this, "1")
                .setContent(remoteViews)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.student_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.student_logo))
                .setContentIntent(intent_go)
                .build();
        // The same id is used each time, so each call replaces the notification rather than
        // stacking; stopService cancels this id.
        manager.notify(NOTIFICATION_ID, mNotification);

    }

    /**
     * 订阅从activity过来的事件
     */
    private void initListener() {
        // The disposable lands in compositeDisposable through onSubscribe, so clear() in
        // onStartCommand and rxBusUnbund in onDestroy can end the subscription.
        RxBus.getInstance().toObservable(AudioActContralSerEv.class)
                .subscribe(new Observer<AudioActContralSerEv>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(AudioActContralSerEv activityEvent) {

                        if (activityEvent == null) {
                            return;
                        }

                        // Each event forces play or pause from isPlay, then seeks only when
                        // progress is above 0; a value of 0 or less keeps the current position.
                        boolean onStart = activityEvent.isPlay();
                        if(onStart){
                            AudioPlayService.this.startPlay();
                        }else{
                            AudioPlayService.this.pausePlay();
                        }
                        int progress=activityEvent.getProgress();
                        if(progress>0){
                            mediaPlayer.seekTo(progress);
                        }

                            //需要显示悬浮窗
                            if (activityEvent.isFinish()) {
                                // When the activity reports it is finishing, the strip is shown
                                // again and isFinish is cleared so the tick keeps it visible.
                                // openView then re-expands the strip and restarts the countdown.
                                displayView.setVisibility(View.VISIBLE);
                                isFinish = false;
                                openView();
                            }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void initView() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Example: a stored height of 2000 gives y = 2000/5*4 = 1600; with the 700 fallback, y =
        // 140*4 = 560, since the integer division happens first.
        int screenHeight = SpUtil.getScreenHeight(this);

        if (screenHeight <= 0) {
            screenHeight = ANIM_TIME;
        }

        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//Android 8.0 及以上
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //设置不拦截触摸事件和按钮事件
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置窗口初始停靠位置
        layoutParams.width = 800;
        layoutParams.height = UiUtils.dp2px(this, 48);
        layoutParams.x = 0;
        layoutParams.y = screenHeight / 5 * 4;
    }

    /**
     * The source is prepared in the background and playback starts once it is ready, so a slow
     * stream does not hold the main thread; on IOException it is logged and the new player is
     * released and cleared.
     */
    private void initPlayer() {
        // Each new URL gets a fresh player, so the old one is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioUrl);
            // Looping, so playback never completes on its own.
            mediaPlayer.setLooping(true);
            // startPlay runs once preparation finishes, which is when the loading icon gives way
            // to the stop icon.
            mediaPlayer.setOnPreparedListener(mp -> startPlay());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    private void showFloatingWindow() {
        //检测是否开启悬浮框权限
        if (Settings.canDrawOverlays(this)) {
            displayView = LayoutInflater.from(this).inflate(R.layout.audio_display, null);
            mRotateAnimotor = AnimationUtils.loadAnimation(this, R.anim.rotate);//加载动画
            titleView = displayView.findViewById(R.id.tv_audio_title);
            progerssView = displayView.findViewById(R.id.tv_audio_progress);
            ivStart = displayView.findViewById(R.id.iv_start);
            iv_close = displayView.findViewById(R.id.iv_close);
            iv_open = displayView.findViewById(R.id.iv_open);

            ivStart.setOnClickListener(new StartPauseClick());
            iv_close.setOnClickListener(new CloseServiceClick());
            iv_open.setOnClickListener(new OpenViewClick());
            //显示悬浮框，设置触摸监听
            displayView.setOnTouchListener(new FloatingOnTouchListener());
            windowManager.addView(displayView, layoutParams);
            // TextView marquee scrolling runs only while the view is selected.
            titleView.setSelected(true);
        }
    }


    /**
     * Posts message 0 to handler every interval. An interrupt is logged and ends the loop.
     */
    public class DelayThread extends Thread {
        int milliseconds;

        public DelayThread(int i) {
            milliseconds = i;
        }

        public void run() {
            while (true) {
                try {
                    // An interrupt from StartProgress or onDestroy ends this thread, so at most
                    // the latest ticker keeps posting.
                    sleep(milliseconds);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
                // handler belongs to the main thread, so all tick work, including UI updates, runs
                // there.
                handler.sendEmptyMessage(0);
            }
        }
    }

    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Ticks are skipped while no player exists.
            if (mediaPlayer == null) {
                return;
            }
            //当前的进度
            float currentPosition = mediaPlayer.getCurrentPosition();
            float mdurtion = mediaPlayer.getDuration();

            // Sends play state, position, false and duration, with both times in the milliseconds
            // MediaPlayer reports.
            AudioSerContralActEv serviceEvent = new AudioSerContralActEv(ifplay, (int)
                    currentPosition, false, (int) mdurtion);
            RxBus.getInstance().post(serviceEvent);

            //开始播放后的动画处理
            if (currentPosition > 0 && ifplay) {
                ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_stop));
                ivStart.clearAnimation();
            } else {
                closeDelayTime = 5;
            }

            //应用在前台且未进入播放界面时显示悬浮窗，否则隐藏
            if (!MyApplication.getInstance().isAppBackground() && !isFinish) {
                displayView.setVisibility(View.VISIBLE);
            } else {
                displayView.setVisibility(View.GONE);
                closeDelayTime = 5;
            }
            // The same string feeds both the notification and the strip.
            String progress = DateTimeUtil.transFormSecond(currentPosition)+"/"+DateTimeUtil.transFormSecond(mdurtion);
            updateNotifition(progress);
            progerssView.setText(progress);
        }
    };


    /**
     * Dragging moves the window only vertically, because layoutParams.x never changes. Horizontal
     * travel is used only to classify the gesture on release.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int x;
        private int y;
        private int startX;
        private int startY;
        private int movedX;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    startX = x;
                    startY = y;
                    //停止计时
                    isFlowTime = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are measured from the previous event, so layoutParams.y accumulates
                    // the drag step by step.
                    movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("move", "移动距离：" + (x - startX) + ",y移动距离：" + (y - startY));
                    //竖直移动距离小于40，且向左移动的距离大于30时收起
                    if (Math.abs(y - startY) < 40 && (x - startX) < -30) {

                        hideView(true, 0,
                                iv_open.getMeasuredWidth() - displayView.getMeasuredWidth());
                    }
                    //几乎没有移动时视为点击，打开播放界面
                    if(Math.abs(y - startY) < 10 && Math.abs(x - startX) <10){
                        Intent intent = new Intent(AudioPlayService.this, AudioPlayActivity.class);
                        intent.putExtra("audio_title",title);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        closeDelayTime = 0;
                        isFinish = true;
                    }

                    // The countdown resumes after every release, whatever the gesture was.
                    isFlowTime = true;
                    break;
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
    }

    public void startOrPause() {
        if (ifplay) {
            pausePlay();
        } else {
            startPlay();
        }

    }

    //开始播放
    public void startPlay() {
        // Does nothing when no player exists, leaving ifplay unchanged; pausePlay behaves the same
        // way.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_stop));
            ifplay = true;

        }
    }

    //    暂停播放
    public void pausePlay() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();

            ivStart.setImageDrawable(ContextCompat.getDrawable(AudioPlayService.this, R.drawable.btn_play));
            ifplay = false;
        }
    }

    /**
     * 开始或暂停播放
     */
    private class StartPauseClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // This is posted before toggling, so it carries the state from before the click, with
            // -1 for position and duration.
            AudioSerContralActEv serviceEvent = new AudioSerContralActEv(ifplay, -1, false, -1);
            RxBus.getInstance().post(serviceEvent);
            startOrPause();
        }
    }

    /**
     * 关闭服务功能
     */
    private class CloseServiceClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            stopService();
        }
    }

    public void stopService() {
        // Only this event passes true as its third argument.
        AudioSerContralActEv serviceEvent = new AudioSerContralActEv(ifplay, -1, true, -1);
        RxBus.getInstance().post(serviceEvent);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // stopSelf(startId) stops the service only if no newer start command has arrived since
        // this startId was recorded.
        stopSelf(startId);
    }

    /**
     * 展开
     */
    private class OpenViewClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            openView();
        }
    }


    private void openView() {
        float startX = -800.0F;
        Log.i("transX", "startX:" + startX + ",endX:" + 0.0F);
        // The width is restored before the slide so the children have room to be laid out.
        layoutParams.width = 800;
        windowManager.updateViewLayout(displayView, layoutParams);
        titleView.setVisibility(View.VISIBLE);
        progerssView.setVisibility(View.VISIBLE);
        ivStart.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        iv_open.setVisibility(View.INVISIBLE);
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(titleView, "translationX", startX, 0);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();

        valueAnimator = ObjectAnimator.ofFloat(progerssView, "translationX", startX, 0);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();

        valueAnimator = ObjectAnimator.ofFloat(ivStart, "translationX", startX, 0);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();

        valueAnimator = ObjectAnimator.ofFloat(iv_close, "translationX", startX, 0);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();

        valueAnimator = ObjectAnimator.ofFloat(displayView, "translationX", startX, 0);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.start();

        // The listener sits on the displayView animator only and hides iv_open as the slide
        // begins.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                iv_open.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {


            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        //展开后重新开始倒计时，到时自动隐藏
        closeDelayTime = 5;
        isFlowTime = true;
    }


    /**
     * Example: with iv_open 120 px wide and the strip 800 px wide, endX = -680, so the strip
     * slides left until only the 120 px handle remains visible. Both callers pass ishide true and
     * startX 0.
     */
    public void hideView(final boolean ishide, final float startX, final float endX) {

        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(displayView, "translationX", startX, endX);
        valueAnimator.setDuration(ANIM_TIME);
        valueAnimator.setRepeatCount(0);
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ishide) {
                    if (windowManager != null) {
                        titleView.setVisibility(View.GONE);
                        progerssView.setVisibility(View.GONE);
                        ivStart.setVisibility(View.GONE);
                        iv_close.setVisibility(View.GONE);
                        iv_open.setVisibility(View.VISIBLE);
                        // The window shrinks to the handle's width, and a zero-length animator
                        // snaps translation back to startX so the handle sits at the narrowed
                        // window's edge.
                        layoutParams.width = iv_open.getMeasuredWidth();
                        windowManager.updateViewLayout(displayView, layoutParams);

                        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(displayView, "translationX", endX, startX);
                        valueAnimator.setDuration(0);
                        valueAnimator.start();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    final Handler timeDelayHandler = new Handler();
    /**
     * Trace from 5 with the first post at 100 ms: runs at 0.1, 0.8, 1.5, 2.2 and 2.9 s bring it to
     * 0, and the run at 3.6 s collapses the strip and moves it to -1. The chain reposts itself
     * until removeCallbacks is called.
     */
    Runnable timeFlowRunnable = new Runnable() {

        @Override
        public void run() {

            if (closeDelayTime == 0) {
                hideView(true, 0,
                        iv_open.getMeasuredWidth() - displayView.getMeasuredWidth());
            }

            if (isFlowTime) {
                closeDelayTime--;
            }
            //递归调用本runnable对象，每隔ANIM_TIME毫秒执行一次
            timeDelayHandler.postDelayed(this, ANIM_TIME);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        //移出悬浮框
        if (windowManager != null && displayView != null) {
            // The strip is removed from the window first; the countdown, ticker, subscription and
            // player are then stopped in turn.
            windowManager.removeView(displayView);
        }
        isFlowTime = false;
        closeDelayTime = 5;
        timeDelayHandler.removeCallbacks(timeFlowRunnable);
        if (delayThread != null) {
            delayThread.interrupt();
        }
        RxBus.rxBusUnbund(compositeDisposable);
        isStarted = false;
        //服务销毁释放资源
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    /**
     * The progress tick runs every 100 ms; each call replaces the previous thread.
     */
    private DelayThread delayThread;

    /**
     * Interrupting the old thread before starting the new one keeps a single 100 ms ticker
     * running.
     */
    public void StartProgress() {
        if (delayThread != null) {
            delayThread.interrupt();
        }
        delayThread = new DelayThread(100);
        delayThread.start();
    }



}
