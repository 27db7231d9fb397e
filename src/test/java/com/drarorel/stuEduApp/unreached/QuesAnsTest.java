/*
 * Tests two fragments, each hosted in a bare FragmentActivity through Unreached.host and checked
 * by their views. The first test covers the question tabs, which switch a ScrollableViewpager and
 * recolour the chosen label, plus the rows of the first page's list and a filter drawer that a
 * single button toggles. The second test signs in, reads the address the WebView loaded and
 * fetches it from the test server to check the page's text.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.row;
import static com.drarorel.stuEduApp.AppDriver.tap;
import static com.drarorel.stuEduApp.AppDriver.text;
import static com.drarorel.stuEduApp.unreached.Unreached.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.quesAns.HtmlFragment;
import com.drarorel.stuEduApp.ui.quesAns.QuesAnsFragment;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The Q&A lists and the community web page, each shown in a host screen. */
@RunWith(RobolectricTestRunner.class)
public class QuesAnsTest {

    /** Lets the drawer slide, frame by frame (the host draws no frames). */
    private static void settle(DrawerLayout drawer) {
        // Runs 60 steps of 16 ms each, about 960 ms in total, and calls computeScroll on every
        // step to move the drawer's scroller forward. Without this the drawer would stay where the
        // tap left it, because nothing in the host draws frames.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void twoQuestionListsWithTabsAndFilterDrawer() throws Exception {
        QuesAnsFragment qa = new QuesAnsFragment();
        host(qa);
        View root = qa.getView();
        assertEquals("我的班级", text(root, R.id.tv_class_mine));
        assertEquals("其他班级", text(root, R.id.tv_class_all));
        ScrollableViewpager pager = root.findViewById(R.id.sv_qs_container);
        // Takes row 0 of the RecyclerView on the first pager page, which holds the "mine" list.
        View first = row(pager.getChildAt(0).findViewById(R.id.recycleView), 0);
        // The first row shows the author label and the tip; the second row, checked below, hides
        // its tip.
        assertEquals("作者：0", text(first, R.id.tv_user_name));
        assertEquals("我的提问", text(first, R.id.tv_tip));
        View second = row(pager.getChildAt(0).findViewById(R.id.recycleView), 1);
        assertEquals(View.GONE, second.findViewById(R.id.tv_tip).getVisibility());

        tap(root.findViewById(R.id.tv_class_all));
        assertEquals(1, pager.getCurrentItem());
        // Selecting a tab should change its text to the app colour, which is read from resources
        // to avoid a hard-coded value.
        int appColor = ContextCompat.getColor(root.getContext(), R.color.app_color);
        assertEquals(appColor, ((TextView) root.findViewById(R.id.tv_class_all)).getCurrentTextColor());
        tap(root.findViewById(R.id.tv_class_mine));
        assertEquals(0, pager.getCurrentItem());

        DrawerLayout drawer = root.findViewById(R.id.ques_drawer_layout);
        View pane = root.findViewById(R.id.ques_drawer_content);
        // The same button opens the drawer here and closes it further down; settle lets each slide
        // finish before the check.
        tap(root.findViewById(R.id.iv_screen));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(pane));
        tap(root.findViewById(R.id.iv_screen));
        settle(drawer);
        // isDrawerVisible is false only once the pane has slid fully shut, which is stricter than
        // isDrawerOpen being false.
        assertFalse(drawer.isDrawerVisible(pane));
    }

    @Test
    public void communityPageOfTheUsersSchool() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        HtmlFragment community = new HtmlFragment();
        host(community);
        String url = shadowOf((WebView) community.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        // The address adds the signed-in user's ID and unit ID as query parameters to the server's
        // community path.
        assertEquals(AppDriver.server().getBaseUrl() + "/CoEduMobile/community/index?userID=u-zhang&unitID=org-1", url);
        String html;
        // The page is fetched directly because the shadow WebView only records the address and
        // renders nothing.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("问答社区") && html.contains("春雨那段的比喻很生动。"));
    }
}
