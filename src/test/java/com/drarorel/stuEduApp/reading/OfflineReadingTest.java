/*
 * Checks that a downloaded course can be read offline in the reader. Before each test the student
 * signs in and the course is downloaded from its detail screen. The first test reaches the reader
 * through the finished-download notification, the download manager and the detail screen. The
 * second test starts the reader directly after changing a chapter's show number. The static
 * helpers read the reader's view pager, title bar and last loaded web view html, and `settle`
 * plays the drawer's slide forward so drawer state can be asserted.
 */
package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.down.ui.DownedHtmlActivity;
import com.drarorel.stuEduApp.widget.ControlScrollViewPager;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Read a downloaded course offline, page by page, with the catalogue drawer and back. */
@RunWith(RobolectricTestRunner.class)
public class OfflineReadingTest {

    @Before
    public void fresh() throws Exception {
        Reading.fresh();
        // Downloads run until the database marks the course downloaded, so every test starts with
        // the files on disk.
        Reading.download(Reading.nationDetail(), Reading.COURSE);
        // `getNextStartedActivity` consumes the pending intent, so this discards what the download
        // left and later `started()` calls see only screens the tests open.
        Reading.started();
    }

    /**
     * Returns the pager's page titles in adapter order, so a test can compare the whole chapter
     * sequence in one assertion.
     */
    static List<String> pages(Activity reader) {
        PagerAdapter adapter = ((ControlScrollViewPager) reader.findViewById(R.id.web_view_pager)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return titles;
    }

    static int page(Activity reader) {
        return ((ControlScrollViewPager) reader.findViewById(R.id.web_view_pager)).getCurrentItem();
    }

    static String title(Activity reader) {
        return ((TextView) reader.findViewById(R.id.tv_html_pot_title)).getText().toString();
    }

    /** What the web view of the reader's current page was given to show. */
    static String shown(Activity reader) {
        // The page's fragment comes from the `FragmentPagerAdapter` at the pager's current index,
        // and its web view is looked up inside that fragment's view.
        Fragment f = ((FragmentPagerAdapter) ((ControlScrollViewPager) reader.findViewById(R.id.web_view_pager)).getAdapter()).getItem(page(reader));
        CustomActionWebView web = f.getView().findViewById(R.id.tx_webview);
        // The shadow records the last `loadDataWithBaseURL` call, so this is the html string
        // handed to the view, not rendered output.
        return shadowOf((android.webkit.WebView) web.getView()).getLastLoadDataWithBaseURL().data;
    }

    /** Lets the drawer slide to where it was sent, frame by frame (the host draws no frames). */
    static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms give about 960 ms of looper time, and each `computeScroll` moves
        // the drawer one step toward its target.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void readOfflineWithCatalogueAndBack() throws Exception {
        // the finished notification opens the manager on "已下载"; the course opens its detail from the database
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the notification posted under id 3 and opens the intent saved in its content
        // `PendingIntent`, as a tap on it would.
        Activity manager = AppDriver.open(shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntent());
        AppDriver.tap(AppDriver.row(manager.findViewById(R.id.rv_downed), Reading.NAME, R.id.rl_nation_item));
        Activity detail = AppDriver.open(Reading.started());
        assertTrue(AppDriver.visibleTexts(detail).contains("2024-2025学年第一学期"));
        // A course that is already downloaded shows its download button as `INVISIBLE`, so it
        // cannot be queued again.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_details_download).getVisibility());
        AppDriver.tap(detail.findViewById(R.id.tv_detail_ensure));
        Activity reader = AppDriver.open(Reading.started());

        // One page per chapter, with the unit heading first.
        assertEquals(List.of("第一单元 四季之美", "1 春", "2 济南的冬天"), pages(reader));
        assertEquals("第一单元 四季之美", title(reader));
        // The html is passed as the failure message, so a failed match prints what was actually
        // loaded.
        assertTrue(shown(reader), shown(reader).contains("本单元的课文描写了不同季节的景物"));

        // the catalogue drawer jumps to a chapter, shown from the local files
        AppDriver.tap(reader.findViewById(R.id.ib_menu));
        DrawerLayout drawer = reader.findViewById(R.id.drawer_layout);
        // Opening the drawer animates, so `isDrawerOpen` is only true after the slide has been
        // played out.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(reader.findViewById(R.id.drawer_content)));
        ListView menu = reader.findViewById(R.id.lv_menu_list);
        View entry = AppDriver.row(menu, "2 济南的冬天", View.NO_ID);
        // Clicks the catalogue row through the list's own item-click path, at the row's real
        // adapter position.
        menu.performItemClick(entry, menu.getPositionForView(entry), 0);
        // Lets the reader's delayed work after the jump run, then lets the drawer finish closing.
        AppDriver.idle(600);
        settle(drawer);
        assertEquals(2, page(reader));
        assertEquals("2 济南的冬天", title(reader));
        assertFalse(drawer.isDrawerOpen(reader.findViewById(R.id.drawer_content)));
        assertTrue(shown(reader), shown(reader).matches("(?s).*src=\"file://[^\"]*icon_docx\\.gif\".*学习指南\\.docx.*"));

        // back walks the visited pages, then closes the reader
        AppDriver.tap(reader.findViewById(R.id.ib_back));
        // The first back returns to page 0, the page shown before the jump, and leaves the reader
        // open.
        assertEquals(0, page(reader));
        assertFalse(reader.isFinishing());
        AppDriver.tap(reader.findViewById(R.id.ib_back));
        // With no earlier page left, a second back finishes the reader.
        assertTrue(reader.isFinishing());
    }

    /** Pages follow the chapters' show numbers, and the reader opens at the page it is given. */
    @Test
    public void pagesInShowNumberOrder() throws Exception {
        // Chapter CA-1-1 is the "1 春" page in this course.
        HtmlEntity spring = DataBaseTool.queryHtml("CA-1-1", Reading.course().getCourseid());
        // A show number of 9 is higher than the other chapters', so this chapter should sort last.
        spring.setShowNumber(9);
        DataBaseTool.correctHtmlEntity(spring);
        // Starts the reader with 2 as its starting page.
        DownedHtmlActivity.actionStart(Reading.host(), Reading.course(), 2, true);
        Activity reader = AppDriver.open(Reading.started());
        assertEquals(List.of("第一单元 四季之美", "2 济南的冬天", "1 春"), pages(reader));
        assertEquals(2, page(reader));
        // Page 2 is now "1 春", which shows the start page is taken as an index into the re-sorted
        // list.
        assertEquals("1 春", title(reader));
        // The video source must be a local file as well.
        assertTrue(shown(reader), shown(reader).matches("(?s).*<video src=\"file://[^\"]*reading\\.mp4\".*"));
    }
}
