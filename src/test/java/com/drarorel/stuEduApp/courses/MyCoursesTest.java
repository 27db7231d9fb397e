/*
 * Robolectric tests of the main screen's courses tab, which Courses.myCourses reaches by signing
 * in and tapping the bottom bar's second item. The first test reads the visible texts in screen
 * order, so each type header must be followed by its count and then its courses. It then starts a
 * refresh by calling SwipeRefreshLayout's private listener directly. The second test signs in a
 * student who has no courses and checks the empty view.
 */
package com.drarorel.stuEduApp.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The courses tab, my courses grouped by course type. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    @Test
    public void myCoursesAreGroupedByTypeAndRefreshReplacesThem() throws Exception {
        Activity main = Courses.myCourses("zhangsan");
        List<String> texts = AppDriver.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的课程", "国家课程", "校本课程", "七年级语文（上）", "校园植物观察")));
        // Texts are in screen order, so the header "国家课程" is followed by its count "1门" and then
        // its single course.
        assertEquals(List.of("国家课程", "1门", "七年级语文（上）"), texts.subList(texts.indexOf("国家课程"), texts.indexOf("国家课程") + 3));
        // The offset of 2 skips the school group's count line to reach its first course.
        assertEquals("校园植物观察", texts.get(texts.indexOf("校本课程") + 2));
        assertTrue(texts.contains("刘老师"));
        assertTrue(texts.contains("知行实验中学"));

        // pull to refresh: the same two groups again, not appended to the first ones
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipt);
        // mListener is a private field of SwipeRefreshLayout, so reflection reaches the refresh
        // listener without playing a drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is switched on first, so that the check that follows shows the listener's
        // reply switched it off again.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppDriver.idle(600);
        assertFalse(swipe.isRefreshing());
        ExpandableListView list = main.findViewById(R.id.elv_mine_classes);
        // Two groups after the refresh, not four, means the reloaded groups replaced the earlier
        // ones.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
    }

    @Test
    public void studentWithoutCoursesSeesTheEmptyView() throws Exception {
        // The empty view must be visible and the list must hold 0 groups for this student.
        Activity main = Courses.myCourses("zhaoliu");
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals("暂无课程", AppDriver.text(main, R.id.empty_text));
        ExpandableListView list = main.findViewById(R.id.elv_mine_classes);
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }
}
