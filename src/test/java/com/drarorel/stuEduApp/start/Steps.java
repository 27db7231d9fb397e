package com.drarorel.stuEduApp.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Steps shared by the start tests: the launcher start, taps, texts and the network. */
final class Steps {
    private Steps() {
    }

    /** The launcher intent, its permission request granted, two seconds: the screen it routes to. */
    static Activity start() throws Exception {
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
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
