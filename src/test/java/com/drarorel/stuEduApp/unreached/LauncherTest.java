/*
 * Robolectric tests of the launcher screen: each opens it, answers its permission request, lets
 * its delayed routing run and checks which single screen it started. The route helper carries that
 * whole sequence and also checks that the launcher finishes itself. Each test first sets the
 * sign-in state, either by signing in or by starting the server without storing a token, and then
 * by storing a token the server is expected to refuse.
 */
package com.drarorel.stuEduApp.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.ui.main.LauncherActivity;
import com.drarorel.stuEduApp.ui.main.MainActivity;
import com.drarorel.stuEduApp.ui.mine.LoginActivity;
import com.drarorel.stuEduApp.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alternate start screen: the permission request, then one route by the stored token. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The launcher opened, its permission request answered, the routing delay passed: where it went. */
    private static Intent route(boolean granted) throws Exception {
        // Starts the launcher from a plain intent to its class, just as an app screen would open
        // it.
        Activity launcher = Unreached.open(LauncherActivity.class);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Before the answer, the only start may be the system permission request; any earlier
        // routing would show up here instead.
        assertEquals("only the permission request before the answer", "android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        AppDriver.answerPermissions(launcher, granted);
        // Advances the main looper by 1600 ms so that the launcher's delayed routing has run
        // before the next start is read.
        AppDriver.idle(1600);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Any second pending start would mean the launcher routed twice, for example once per
        // answer path.
        assertNull("it routes once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
        return next;
    }

    @Test
    public void validTokenOpensTheMainScreen() throws Exception {
        // Signing in stores a token that the server accepts, so the grant is expected to lead to
        // MainActivity.
        AppDriver.signIn("zhangsan", "123456");
        assertEquals(MainActivity.class.getName(), route(true).getComponent().getClassName());
    }

    @Test
    public void missingOrRejectedTokenOpensLoginWhateverTheAnswer() throws Exception {
        // The server is running but no one signed in, so there is no stored token and a denied
        // request still ends on login.
        AppDriver.server();
        assertEquals(LoginActivity.class.getName(), route(false).getComponent().getClassName());
        Application app = RuntimeEnvironment.getApplication();
        // This token is written straight into storage without signing in, so it exists but the
        // server is expected to reject it; even with the grant, the route is login.
        SpUtil.setLoginToken(app, "expired-token");
        Intent next = route(true);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
