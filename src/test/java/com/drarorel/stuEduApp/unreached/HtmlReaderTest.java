/*
 * Drives the chapter reader opened through HtmlActivity.actionStart for a signed-in user, with the
 * course data served by the test server. Pages are read from the pager's adapter titles, and the
 * page shown is reached through the current fragment's wrapped web view and its shadow. The first
 * test walks a national course with a preface, catalogue chapters and group works, including the
 * drawer, the text-selection menu and the note box. The second opens a second reader after a first
 * one to check that the first-run guide appears once, and that a school course keeps only leaf
 * chapters.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.web.HtmlActivity;
import com.drarorel.stuEduApp.widget.ControlScrollViewPager;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The chapter reader: preface, chapters and group works page by page, its drawer, the note box, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class HtmlReaderTest {

    /**
     * Starts the reader from a plain activity with the arguments passed through in actionStart's
     * order, course going in twice, then opens the intent it started.
     */
    private static Activity reader(String course, int lesson, boolean preface, boolean nation, String work, int type, int publish) throws Exception {
        HtmlActivity.actionStart(Robolectric.setupActivity(Activity.class), course, lesson, course, preface, nation, work, type, publish);
        return AppDriver.open(Unreached.started(HtmlActivity.class));
    }

    private static ControlScrollViewPager pager(Activity reader) {
        return reader.findViewById(R.id.web_view_pager);
    }

    private static List<String> pages(Activity reader) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager(reader).getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager(reader).getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** The web view of the page shown now. */
    private static WebView page(Activity reader) {
        // Takes the fragment for the pager's current index, finds its reader web view and unwraps
        // the platform WebView inside it.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager(reader).getAdapter();
        CustomActionWebView web = adapter.getItem(pager(reader).getCurrentItem()).getView().findViewById(R.id.tx_webview);
        return (WebView) web.getView();
    }

    private static String title(Activity reader) {
        return AppDriver.text(reader.getWindow().getDecorView(), R.id.tv_html_pot_title);
    }

    /** The shown row of the drawer list with this text. */
    private static View entry(View list, String text) {
        // Only touchable rows are searched; no match fails the test with the missing text.
        for (View row : list.getTouchables()) {
            if (AppDriver.find(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    @Test
    public void readsPrefaceChaptersAndGroupWorksWithDrawerAndNoteBox() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        String base = AppDriver.server().getBaseUrl();
        // Course C-CN7 with its preface, as a national course, opened on work W-4 with publishing
        // on.
        Activity reader = reader("C-CN7", 0, true, true, "W-4", 0, 1);

        // first run: the guide, closed by its button
        Dialog guide = null;
        // The guide is taken as the last shown dialog that has an ensure button.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guide = d.findViewById(R.id.btn_ensure) != null ? d : guide;
        }
        assertTrue(guide.isShowing());
        tap(guide.findViewById(R.id.btn_ensure));
        assertFalse(guide.isShowing());

        // preface first, chapters of the catalogue, then the published group works; opened on the given work
        assertEquals(List.of("序言", "第一单元 四季之美", "1 春", "2 济南的冬天", "春天的声音", "雪后的山"), pages(reader));
        // W-4 is the sixth page, index 5, titled with that work's name.
        assertEquals(5, pager(reader).getCurrentItem());
        assertEquals("雪后的山", title(reader));
        // A group work page loads a URL built from the server base and the work id.
        assertEquals(base + "/CoEduMobile/share/StudentWork/W-4", shadowOf(page(reader)).getLastLoadedUrl());

        // the drawer's catalogue opens a chapter from the server, its group works open a work
        tap(reader.findViewById(R.id.ib_menu));
        ListView menu = reader.findViewById(R.id.lv_menu_list);
        View spring = entry(menu, "1 春");
        // An item click with the row's list position opens that chapter; the idle lets its request
        // come back.
        menu.performItemClick(spring, menu.getPositionForView(spring), 0);
        AppDriver.idle(600);
        // The chapter 1 春 sits at index 2 of the page list.
        assertEquals(2, pager(reader).getCurrentItem());
        assertEquals("1 春", title(reader));
        // Chapter text is loaded as data with a base URL, not from a URL, so the test reads the
        // loaded data.
        String chapter = shadowOf(page(reader)).getLastLoadDataWithBaseURL().data;
        assertTrue(chapter, chapter.contains("有感情地朗读课文"));
        // Tapping a group work in the drawer moves the pager to that work, at index 4.
        tap(entry(reader.findViewById(R.id.lv_stu_list), "春天的声音"));
        assertEquals(4, pager(reader).getCurrentItem());
        pager(reader).setCurrentItem(0);
        AppDriver.idle(600);
        assertEquals("序言", title(reader));
        String preface = shadowOf(page(reader)).getLastLoadDataWithBaseURL().data;
        assertTrue(preface, preface.contains("致同学们") && preface.contains("欢迎进入七年级语文课程"));

        // selecting text: the reader's own menu; "笔记" asks the page for the selection and opens the note box
        ActionMode[] started = new ActionMode[1];
        boolean[] ended = new boolean[1];
        // Starts a selection action mode on the shown page; the test reads the menu the reader
        // gives it.
        page(reader).startActionMode(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu m) {
                started[0] = mode;
                return true;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu m) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
                ended[0] = true;
            }
        });
        Menu selection = started[0].getMenu();
        assertEquals("文摘", selection.getItem(0).getTitle().toString());
        assertEquals("笔记", selection.getItem(1).getTitle().toString());
        // The note item loads a javascript: URL asking the page for the selection and shows the
        // note box.
        selection.performIdentifierAction(R.id.menu1, 0);
        assertTrue(shadowOf(page(reader)).getLastLoadedUrl().startsWith("javascript:window.bb.getSelect("));
        View box = reader.findViewById(R.id.rl_bottom_edit);
        assertEquals(View.VISIBLE, box.getVisibility());
        ((EditText) reader.findViewById(R.id.et_note)).setText("春风像母亲的手");
        // Confirming the note empties the field and hides the box while the action mode stays
        // active.
        tap(reader.findViewById(R.id.btn_ensure));
        assertEquals("", ((TextView) reader.findViewById(R.id.et_note)).getText().toString());
        assertEquals(View.GONE, box.getVisibility());
        assertFalse(ended[0]);
        // The other menu item ends the action mode.
        selection.performIdentifierAction(R.id.menu0, 0);
        assertTrue(ended[0]);

        // The close button finishes the reader.
        tap(reader.findViewById(R.id.ib_close));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void schoolReadingTakesLeafChaptersFromTheGivenLessonAndNoGuideTwice() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        // This first reader shows the guide; the reader opened next must not show it again.
        reader("C-CN7", 0, true, true, "", 0, 1);
        // without isNation only leaves are pages; no preface asked; no group works unless published automatically
        Activity reader = reader("C-MATH7", 2, false, false, "", 0, 0);
        // Counts every shown dialog with an ensure button across both readers; exactly one means
        // the guide appeared once.
        int guides = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guides += d.findViewById(R.id.btn_ensure) != null ? 1 : 0;
        }
        assertEquals(1, guides);
        List<String> pages = pages(reader);
        // Only leaf chapters become pages, 14 in all; lesson 2 opens on index 2, the third of
        // them.
        assertEquals(14, pages.size());
        assertEquals(List.of("1.1 正数和负数", "1.2 有理数", "1.3 有理数的加减法"), pages.subList(0, 3));
        assertEquals(2, pager(reader).getCurrentItem());
        assertEquals("1.3 有理数的加减法", title(reader));
        // With publishing off, the group works title and list stay hidden.
        assertEquals(View.GONE, reader.findViewById(R.id.tv_stu_title).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.lv_stu_list).getVisibility());
    }
}
