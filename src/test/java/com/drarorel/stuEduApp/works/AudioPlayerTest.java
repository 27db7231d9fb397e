package com.drarorel.stuEduApp.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.audioplay.AudioPlayService;
import com.drarorel.stuEduApp.ui.audioplay.AudioReceiver;
import com.drarorel.stuEduApp.ui.web.CourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** An audio link of a course page plays in the floating player, with its notification and player screen. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String url;

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        AppDriver.signIn("zhangsan", "123456");
        url = AppDriver.server().getBaseUrl() + "/files/F-AUDIO/x.mp3";
        // What the system's media player finds at that address: thirty seconds of sound, ready after two seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 2000));
    }

    /** The course page calls its bridge's getAudioInfo for an audio link, as its script does. */
    private void audioLink(Activity page) {
        ((CourseDetailActivity) page).new JavaScriptInterface().getAudioInfo("春 朗读", url);
        AppDriver.idle(600);
    }

    private static MediaPlayer player(AudioPlayService service) throws Exception {
        Field f = AudioPlayService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(service);
    }

    @Test
    public void audioLinkPlaysInTheFloatingPlayerWithNotificationAndPlayerScreen() throws Exception {
        CourseDetailActivity.actionStart(Works.host(), 1, "C-CN7", "CA-1-1", "知行实验中学", "");
        Activity page = AppDriver.open(Works.started());
        ShadowSettings.setCanDrawOverlays(false);
        audioLink(page);
        assertEquals("当前无权限，请授权", Works.toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Works.started().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        audioLink(page);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(url, start.getStringExtra("audiourl"));
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class, start).create().startCommand(0, 1);
        AudioPlayService service = controller.get();
        MediaPlayer player = player(service);
        assertTrue(!player.isPlaying()); // the start does not wait for the sound
        AppDriver.idle(2000);
        assertTrue(player.isPlaying());
        AppDriver.idle(1000);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View overlay = null;
        for (View view : windows.getViews()) {
            overlay = view.findViewById(R.id.tv_audio_title) != null ? view : overlay;
        }
        assertEquals("春 朗读", AppDriver.text(overlay, R.id.tv_audio_title));
        assertTrue(AppDriver.text(overlay, R.id.tv_audio_progress).endsWith("/00:30"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(1));

        // Pause on the overlay, play again from the notification's button (its broadcast, then the receiver's start).
        AppDriver.tap(overlay.findViewById(R.id.iv_start));
        assertTrue(!player.isPlaying());
        new AudioReceiver().onReceive(app, new Intent("com.drarorel.stuEduApp.play"));
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(player.isPlaying());

        // A tap on the overlay opens the player screen; its seek bar moves the sound, its button pauses.
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent screenIntent = Works.started();
        assertEquals("春 朗读", screenIntent.getStringExtra("audio_title"));
        Activity screen = AppDriver.open(screenIntent);
        AppDriver.idle(600);
        assertEquals("春 朗读", AppDriver.text(screen.getWindow().getDecorView(), R.id.tv_audio_play_title));
        SeekBar bar = screen.findViewById(R.id.sb_audio_play);
        assertEquals(30000, bar.getMax());
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.5f;
        t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        AppDriver.idle(0);
        assertTrue(String.valueOf(player.getCurrentPosition()), Math.abs(player.getCurrentPosition() - 15000) < 2000);
        AppDriver.tap(screen.findViewById(R.id.iv_audio_play_start));
        assertTrue(!player.isPlaying());

        // The notification's close stops the service and closes the player screen. The system destroys a service
        // that stopped itself before the progress ticks that are due run (a tick before that would post it again).
        new AudioReceiver().onReceive(app, new Intent("com.drarorel.stuEduApp.close"));
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertNull(shadowOf(notifications).getNotification(1));
        AppDriver.idle(0);
        assertTrue(screen.isFinishing());
        assertTrue(!AudioPlayService.isStarted);
    }
}
