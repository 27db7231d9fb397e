/*
 * Hosts the courses fragment for a signed-in user and checks its two-page pager (my courses, then
 * the course centre), the label colours that mark the current page, and the filter drawer opened
 * from the course centre. Tapping a label turns the pager and recolours both labels: white for the
 * current page, dimmed white for the other. The drawer's slide is driven frame by frame on the
 * main looper before it is checked.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.row;
import static com.drarorel.stuEduApp.AppDriver.tap;
import static com.drarorel.stuEduApp.AppDriver.text;
import static com.drarorel.stuEduApp.unreached.Unreached.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.ClassesFragment;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The courses home: my courses and the course centre as two pages, the filter drawer opened from the centre. */
@RunWith(RobolectricTestRunner.class)
public class ClassesFragmentTest {

    /**
     * Reads a label's current text colour; the test tells the current page by white versus the
     * dimmed white.
     */
    private static int color(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void myCoursesAndCourseCentreWithFilterDrawer() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        // Hosting attaches the fragment and creates its view, so getView returns the laid-out
        // root.
        ClassesFragment classes = new ClassesFragment();
        host(classes);
        View root = classes.getView();
        int white = ContextCompat.getColor(root.getContext(), R.color.white);
        int dim = ContextCompat.getColor(root.getContext(), R.color.trans_white);
        ScrollableViewpager pager = root.findViewById(R.id.sv_classe_container);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(AppDriver.find(root, "七年级语文（上）") != null);
        assertEquals(white, color(root, R.id.tv_class_mine));

        // the centre's label turns the page and the labels
        tap(root.findViewById(R.id.tv_class_all));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(white, color(root, R.id.tv_class_all));
        assertEquals(dim, color(root, R.id.tv_class_mine));
        assertTrue(AppDriver.find(root, "国家课程") != null && AppDriver.find(root, "七年级数学（上）") != null);

        // the centre's filter icon opens the drawer; a filter toggles its mark; its buttons do nothing
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        View pane = root.findViewById(R.id.drawer_content);
        View filter = null;
        // Scans the touchables for the iv_screen view that is shown, so the course centre's filter
        // icon is the one tapped; the loop keeps the last match.
        for (View v : root.getTouchables()) {
            filter = v.getId() == R.id.iv_screen && v.isShown() ? v : filter;
        }
        tap(filter);
        // Runs 60 frames of 16 ms, about 960 ms, calling computeScroll each frame so the drawer's
        // slide advances until it reports open.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(pane));
        RecyclerView list = root.findViewById(R.id.rv_screen_list);
        // The filter list holds 42 entries; row 3 carries the title with index 3.
        assertEquals(42, list.getAdapter().getItemCount());
        assertEquals("筛选条件3", text(row(list, 3), R.id.tv_class_screen));
        // A tap marks the filter in the app colour; a second tap returns it to black.
        tap(row(list, 3));
        int blue = ContextCompat.getColor(root.getContext(), R.color.app_color);
        assertEquals(blue, color(row(list, 3), R.id.tv_class_screen));
        tap(row(list, 3));
        assertEquals(ContextCompat.getColor(root.getContext(), R.color.app_black), color(row(list, 3), R.id.tv_class_screen));
        // The filter confirm button leaves the drawer open.
        tap(root.findViewById(R.id.btn_screen_ensure));
        assertTrue(drawer.isDrawerOpen(pane));

        // The my-courses label turns the pager back to page 0 and whitens its own label.
        tap(root.findViewById(R.id.tv_class_mine));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, color(root, R.id.tv_class_mine));
    }
}
