/*
 * Exercises the app's launch path from the launcher intent. `GuideActivity` opens first and keeps
 * its splash hidden and its pager empty until permissions are answered. After that it shows a
 * three-page guide and routes on a delay or from its enter button: to login without a token, to
 * the main screen with an accepted token. A rejected token is cleared along with the cached user,
 * and offline a cached user alone reaches the main screen. `AppDriver.server()` runs before and
 * after each test, so each test starts and ends with the same server setup.
 */
package com.drarorel.stuEduApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the launcher intent, the permission answer, the splash and guide, the routing by token. */
@RunWith(RobolectricTestRunner.class)
public class GuideStartTest {

    @Before
    @After
    public void fresh() throws Exception {
        AppDriver.server();
    }

    @Test
    public void permissionAnswerShowsSplashAndGuideThenLoginAfterTwoSecondsWithoutToken() throws Exception {
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        assertEquals("GuideActivity", Steps.name(guide));
        View splash = guide.findViewById(R.id.iv_guide_splash);
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        assertEquals(View.GONE, splash.getVisibility());
        // The guide pager gets its adapter only once the permission answer arrives.
        assertNull(pager.getAdapter());

        AppDriver.answerPermissions(guide, true);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The guide has three pages, indices 0 to 2.
        assertEquals(3, pager.getAdapter().getCount());
        // After 1500 ms nothing has been started yet. After 600 ms more (2100 in all) login has
        // opened, so the delayed route fires between the two.
        AppDriver.idle(1500);
        assertSame(guide, AppDriver.follow(guide));
        AppDriver.idle(600);
        assertEquals("LoginActivity", Steps.name(AppDriver.follow(guide)));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void enterButtonShowsOnLastPageOnlyAndRoutesAtOnce() throws Exception {
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        ViewPager pager = guide.findViewById(R.id.viewpager_guide);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        // `false` turns off smooth scrolling, so the page change and the enter button's visibility
        // update happen at once.
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1, false);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2, false);
        enter.performClick();
        AppDriver.idle(0);
        assertEquals("LoginActivity", Steps.name(AppDriver.follow(guide)));
        AppDriver.idle(2100); // the splash's own delayed route does not open it a second time
        // An empty queue shows the enter button's route replaced the splash's route rather than
        // adding to it.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void tokenTheServerAcceptsOpensMainScreen() throws Exception {
        assertEquals("MainActivity", Steps.name(Steps.main()));
    }

    @Test
    public void rejectedTokenIsClearedWithTheUserAndLoginOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver.signIn("zhangsan", "123456");
        // Replaces the stored token with one the server does not know.
        SpUtil.setLoginToken(app, "no-such-token");

        assertEquals("LoginActivity", Steps.name(Steps.start()));
        // After a rejection, the token is reset to an empty string, login status is false, and no
        // user info remains.
        assertEquals("", SpUtil.getLoginToken(app));
        assertFalse(SpUtil.isLoginStatus(app));
        assertNull(SpUtil.getUserInfo());
    }

    @Test
    public void offlineTheCachedUserOpensMainScreenAndWithoutOneTheGuideStays() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        // With the network off, the token cannot be checked, and the cached user alone leads to
        // the main screen.
        Steps.network(false);
        assertEquals("MainActivity", Steps.name(Steps.start()));

        // Without a cached user, the offline guide stays on screen past its 2100 ms delay and does
        // not finish.
        SpUtil.clearUserInfo();
        Activity guide = AppDriver.open(AppDriver.launcherIntent());
        AppDriver.answerPermissions(guide, true);
        AppDriver.idle(2100);
        assertSame(guide, AppDriver.follow(guide));
        assertFalse(guide.isFinishing());
    }
}
