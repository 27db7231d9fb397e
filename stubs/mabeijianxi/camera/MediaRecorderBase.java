/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera;

/**
 * Size of the recorded video, set from the config by {@link MediaRecorderActivity#goSmallVideoRecorder}.
 */
public class MediaRecorderBase {
    public static int SMALL_VIDEO_WIDTH = 480;
    public static int SMALL_VIDEO_HEIGHT = 640;
}
