/*
 * Robolectric test of the course centre that Courses.centre() opens, with one tab per course type
 * and each tab's list filled a page at a time. The list helper finds a tab's page among the child
 * fragments of the activity's first fragment by its "lessonType" argument, and returns that page's
 * RecyclerView; NationDetailTest uses it too. The test checks the two tabs and the national rows.
 * It then pages the school tab: 10 rows, 11 after a load-more, still 11 at the end, and back to 10
 * after a pull-down refresh.
 */
package com.drarorel.stuEduApp.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The course centre, one tab per course type, ten courses a page. */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreTest {

    /**
     * Each test first calls AppDriver.server(), so that it begins from the server state that call
     * sets up.
     */
    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /** The list of the course centre page of this course type. */
    static RecyclerView list(Activity centre, String typeId) {
        // The tab pages are child fragments of the activity's first fragment; if the activity has
        // no fragments, get(0) throws before any page is searched.
        Fragment all = ((FragmentActivity) centre).getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : all.getChildFragmentManager().getFragments()) {
            // Pages are told apart only by their "lessonType" argument, such as "cat-nation" or
            // "cat-school".
            if (typeId.equals(page.getArguments().getString("lessonType"))) {
                return page.getView().findViewById(R.id.recycleView);
            }
        }
        // Reached when no created page has that type, for example a tab whose page has not been
        // built yet.
        throw new AssertionError("no page of " + typeId);
    }

    @Test
    public void tabsPerTypeAndPagesOfTenUntilNoMore() throws Exception {
        Activity centre = Courses.centre();
        assertNotNull(AppDriver.find(centre, "课程中心"));
        TabLayout tabs = centre.findViewById(R.id.tab_classes);
        assertEquals(2, tabs.getTabCount());
        assertEquals("国家课程", tabs.getTabAt(0).getText().toString());
        assertEquals("校本课程", tabs.getTabAt(1).getText().toString());
        RecyclerView nation = list(centre, "cat-nation");
        assertEquals(2, nation.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(nation, "七年级数学（上）"));

        // Selecting tab 1 and idling 600 ms gives the school page time to load its first page,
        // which must hold 10 rows.
        tabs.getTabAt(1).select();
        AppDriver.idle(600);
        RecyclerView school = list(centre, "cat-school");
        assertEquals(10, school.getAdapter().getItemCount());
        View refresh = (View) school.getParent();
        // The list is scrolled to its last row (index 9) before the upward pull, so the pull loads
        // more rather than doing nothing; 11 rows means the second page added one course.
        school.scrollToPosition(9);
        AppDriver.idle(0);
        Courses.pull(refresh, false);
        assertEquals(11, school.getAdapter().getItemCount());
        school.scrollToPosition(10);
        AppDriver.idle(0);
        // A second load-more, from row 10, adds no row, and the footer text "没有更多数据了" appears.
        Courses.pull(refresh, false);
        assertEquals(11, school.getAdapter().getItemCount());
        assertNotNull(AppDriver.find(refresh, "没有更多数据了"));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // pulling again at the end neither loses the page count nor adds a page twice
        Courses.pull(refresh, false);
        Courses.pull(refresh, false);
        assertEquals(11, school.getAdapter().getItemCount());

        // Back at the top, a downward pull refreshes: the list is replaced by the first 10 rows,
        // not appended to.
        school.scrollToPosition(0);
        AppDriver.idle(0);
        Courses.pull(refresh, true);
        assertEquals(10, school.getAdapter().getItemCount());
    }
}
