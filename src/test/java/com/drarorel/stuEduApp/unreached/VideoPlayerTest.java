/*
 * Opens VideoPlayerActivity with the same intent the video recorder builds, carrying the file path
 * in the video_uri extra. The test checks that the path reaches the VideoView, that the loading
 * view hides once the player is prepared, and that confirming posts a VideoEntity on RxBus and
 * finishes the screen. It also checks that an empty path makes the screen close at once.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.model.eventbus.VideoEntity;
import com.drarorel.stuEduApp.editnote.VideoPlayerActivity;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The recorded video's preview, opened as the video recorder opens it, and its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * The class is set by name, and the path goes in the video_uri extra, which is the key the
     * player reads.
     */
    private static Intent recorded(String path) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent().setClassName(app, VideoPlayerActivity.class.getName()).putExtra("video_uri", path);
    }

    @Test
    public void recordedVideoPlaysAndIsConfirmedToTheEditor() throws Exception {
        // createNewFile returns false when the file already exists, so a file left over in the
        // movies directory fails the test here; the file is created empty.
        File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "1700000000000.mp4");
        assertTrue(video.createNewFile());
        Activity player = AppDriver.open(recorded(video.getPath()));
        VideoView view = player.findViewById(R.id.videoview);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertEquals(View.VISIBLE, player.findViewById(R.id.loading).getVisibility());
        // The shadow VideoView never prepares a video by itself, so the test calls the registered
        // listener directly; the loading view should hide and playback should start.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
        assertTrue(view.isPlaying());

        List<String> confirmed = new ArrayList<>();
        // The subscription is made before the tap so that the entity the confirm button posts is
        // collected.
        RxBus.getInstance().toObservable(VideoEntity.class).subscribe(v -> confirmed.add(v.getVideoUrl()));
        tap(player.findViewById(R.id.txt_right));
        // Exactly one entity must arrive, and it must carry the recorded file's path.
        assertEquals(List.of(video.getPath()), confirmed);
        assertTrue(player.isFinishing());

        // With an empty path the player finishes during its own start-up.
        assertTrue("no video: it closes at once", AppDriver.open(recorded("")).isFinishing());
    }
}
