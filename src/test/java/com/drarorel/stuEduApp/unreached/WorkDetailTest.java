/*
 * Tests WorkDetailActivity, started through actionStart with a work code and a course code. It
 * shows the course's published works as fragment pages in a VerticalViewPager, with a drawer that
 * lists them by group. The shown helper reads the address loaded by the web view on the current
 * page. The test opens on one work, jumps to another from the drawer, checks that two controls do
 * nothing, closes the screen, and then opens a course with no works, which gets no list and no
 * adapter.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.webkit.WebView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.WorkDetailActivity;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The published group works of a course, one work a page, the drawer's list jumping between them. */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailTest {

    private static Activity works(String work, String lesson) throws Exception {
        WorkDetailActivity.actionStart(Robolectric.setupActivity(Activity.class), work, lesson);
        // Unreached.started returns null unless the last started intent names WorkDetailActivity,
        // so a wrong start fails when the screen is opened.
        return AppDriver.open(Unreached.started(WorkDetailActivity.class));
    }

    /** The address the web view of the page shown now loaded. */
    private static String shown(Activity works) {
        VerticalViewPager pager = works.findViewById(R.id.web_view_pager);
        // Gets the page fragment at the current index and its CustomActionWebView; the inner
        // WebView, reached through getView, is the one whose loaded address the shadow records.
        CustomActionWebView web = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.tx_webview);
        return shadowOf((WebView) web.getView()).getLastLoadedUrl();
    }

    @Test
    public void pagesThroughTheGroupWorksOfACourse() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        String base = AppDriver.server().getBaseUrl() + "/CoEduMobile/share/StudentWork/";
        Activity works = works("W-4", "C-CN7");
        VerticalViewPager pager = works.findViewById(R.id.web_view_pager);
        assertEquals("作品详情", AppDriver.text(works.getWindow().getDecorView(), R.id.tv_html_pot_title));
        assertEquals(2, pager.getAdapter().getCount());
        // W-4 is the second of the course's two works, so the pager starts at index 1 instead of
        // 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(base + "W-4", shown(works));

        // the drawer lists the works by group; a work opens its page
        tap(works.findViewById(R.id.ib_menu));
        View list = works.findViewById(R.id.lv_menu_list);
        // The drawer's list shows group headings, and both group names must appear in it.
        assertTrue(AppDriver.find(list, "读后感") != null && AppDriver.find(list, "默认分类") != null);
        View work = null;
        // Keeps the last touchable row that contains the title. If no row matches, work stays null
        // and the tap below fails.
        for (View row : list.getTouchables()) {
            work = AppDriver.find(row, "春天的声音") != null ? row : work;
        }
        tap(work);
        // Picking W-1 from the list moves the pager to index 0 and loads that work's share page.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(base + "W-1", shown(works));

        // the note button and the empty view have no action here
        tap(works.findViewById(R.id.btn_ensure));
        tap(works.findViewById(R.id.empty));
        // Neither tap changed the page or closed the screen.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(works.isFinishing());
        tap(works.findViewById(R.id.ib_close));
        assertTrue(works.isFinishing());

        // a course with no published work: no list, no pages
        Activity none = works("", "C-PLANT");
        assertEquals(View.GONE, none.findViewById(R.id.lv_menu_list).getVisibility());
        // No adapter was set, so the pager holds no pages.
        assertNull(((VerticalViewPager) none.findViewById(R.id.web_view_pager)).getAdapter());
    }
}
