package com.drarorel.stuEduApp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

/** Steps shared by the start tests: the launcher start, taps, texts and the network. */
final class Steps {
    private Steps() {
    }

    /**
     * Grants the activity's permission request and takes the system's permission screen, which
     * Robolectric records as a started activity, off the list of started activities. The answer
     * also ends the pending request, as the system's answer does (else the activity's next request
     * is answered at once with nothing).
     */
    static void grant(Activity activity) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent top = app.peekNextStartedActivity();
        if (top != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(top.getAction())) {
            app.getNextStartedActivity();
        }
        Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
        pending.setAccessible(true);
        pending.setBoolean(activity, false);
        AppDriver.answerPermissions(activity, true);
    }

    /** The launcher intent, its permission request granted, two seconds: the screen it routes to. */
    static Activity start() throws Exception {
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        grant(guide);
        AppDriver.idle(2100);
        return AppDriver.follow(guide);
    }

    /** Signed in as zhangsan, the start reaches the main screen. */
    static Activity main() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        return start();
    }

    /** A tap on a view, then time for its request and for the next guarded click. */
    static void tap(View view) {
        view.performClick();
        AppDriver.idle(600);
        AppDriver.idle(0);
    }

    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static String name(Object o) {
        return o.getClass().getSimpleName();
    }
}
