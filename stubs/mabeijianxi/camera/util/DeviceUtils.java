/*
 * Stand-in for the small-video-record library (mabeijianxi.camera), written for this project from
 * the calls the app makes.
 */
package mabeijianxi.camera.util;

import android.os.Build;

/**
 * Checks of the device's Android version.
 */
public class DeviceUtils {
    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
