package com.drarorel.stuEduApp.unreached;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.drarorel.stuEduApp.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps of the tests of the screens that nothing in the app opens. */
final class Unreached {
    private Unreached() {
    }

    /** Opens the screen with the intent that BaseActivity.openActivity builds for it. */
    static Activity open(Class<? extends Activity> screen) throws Exception {
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent the app started last (null if none), and that it names the given screen. */
    static Intent started(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
    }

    /** Shows the fragment in a plain support activity, as a host screen adds it. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppDriver.idle(0);
        return activity;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

}
