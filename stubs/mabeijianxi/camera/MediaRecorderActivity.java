/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mabeijianxi.camera.model.MediaRecorderConfig;

/**
 * Records a short video with the system's camera app (MediaStore.ACTION_VIDEO_CAPTURE), copies it
 * into the app's movies folder and opens the given activity with its path in the extra "video_uri".
 * It shows nothing itself; it must be declared in the manifest.
 */
public class MediaRecorderActivity extends Activity {
    private static final String OVER_ACTIVITY_NAME = "over_activity_name";
    private static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    private static final int REQUEST_CAPTURE = 1;

    /** Records a video, then opens the activity named overGOActivityName with it. */
    public static void goSmallVideoRecorder(Activity activity, String overGOActivityName, MediaRecorderConfig config) {
        MediaRecorderBase.SMALL_VIDEO_WIDTH = config.getSmallVideoWidth();
        MediaRecorderBase.SMALL_VIDEO_HEIGHT = config.getSmallVideoHeight();
        activity.startActivity(new Intent(activity, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overGOActivityName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                .putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.getRecordTimeMax() / 1000), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri video = data.getData();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(video));
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                    System.currentTimeMillis() + "." + (extension == null ? "mp4" : extension));
            try (InputStream in = getContentResolver().openInputStream(video); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                startActivity(new Intent().setClassName(this, getIntent().getStringExtra(OVER_ACTIVITY_NAME))
                        .putExtra("video_uri", file.getPath()));
            } catch (IOException e) {
                Log.w("MediaRecorderActivity", "cannot copy the recorded video " + video, e);
            }
        }
        finish();
    }
}
