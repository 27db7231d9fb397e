/*
 * Robolectric tests that open the course-level works screens and check their lists, filters and
 * sort, and the intents that their rows and buttons start. Each screen is started through its
 * static actionStart from a bare host activity. Works.started takes the recorded intent,
 * AppDriver.open builds the real screen from it, and AppDriver.idle gives the asynchronous load
 * time before rows are read. The @Before step sets up AppDriver.server() and signs in, so every
 * title and count asserted comes from that server's data. Detail screens are checked only by the
 * intent they would start.
 */
package com.drarorel.stuEduApp.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.home.activity.FragmentWrappterActivity;
import com.drarorel.stuEduApp.ui.minework.MineWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The works of one course, opened with the intents the course and home screens build. */
@RunWith(RobolectricTestRunner.class)
public class CourseWorksTest {
    /**
     * Runs before every test, so each screen below loads its lists as the same signed-in user.
     */
    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        AppDriver.signIn("zhangsan", "123456");
    }

    /**
     * Strips every non-digit and parses the rest, so "12次" gives 12; a label with no digits throws
     * NumberFormatException, and separate digit groups merge ("1 of 2" gives 12).
     */
    private static int count(String text) {
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    @Test
    public void classmatesPassedWorksFilteredByClassGroupAndTimeAndSorted() throws Exception {
        // The order host, then started, then open must be kept: actionStart only records an intent
        // on the host, and nothing is on screen until open builds the activity from it.
        PassedStuWorkActivity.actionStart(Works.host(), "C-CN7");
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_work);
        // With no filter, the C-CN7 screen lists two passed works in the default order, and the
        // count label agrees.
        assertEquals(List.of("雪后的山", "春天的声音"), Works.column(list, R.id.tv_stuwork_title));
        assertEquals("2篇", AppDriver.text(root, R.id.tv_work_count));

        // The title bar's right text opens the sort pop-up, and tv_sort_scan sorts by reads. The
        // first row then has at least the second's reads, and the two titles swap places.
        AppDriver.tap(screen.findViewById(R.id.actionbar_right_text));
        AppDriver.tap(Works.popup().findViewById(R.id.tv_sort_scan));
        List<String> reads = Works.column(list, R.id.tv_stu_work_scan);
        assertTrue(reads.toString(), count(reads.get(0)) >= count(reads.get(1)));
        assertEquals("春天的声音", Works.column(list, R.id.tv_stuwork_title).get(0));
        // A row tap should start the local page with isHideBottom set. The default of false makes
        // a missing extra fail.
        Works.tapRow(list, "雪后的山", R.id.layout_passed_stu_work);
        Intent open = Works.started();
        assertEquals("LocalWebActivity", Works.screen(open));
        assertTrue(open.getBooleanExtra("isHideBottom", false));

        // tv_work_group opens the filter drawer, and the class section is switched to before a
        // class is picked. Confirming leaves one work and updates the count and the class label
        // together.
        AppDriver.tap(screen.findViewById(R.id.tv_work_group));
        AppDriver.tap(screen.findViewById(R.id.tv_drawer_class_screen));
        Works.tapRow(screen.findViewById(R.id.rv_screen_class), "七年级(1)班", R.id.fl_screen_group);
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        assertEquals(List.of("春天的声音"), Works.column(list, R.id.tv_stuwork_title));
        assertEquals("1篇", AppDriver.text(root, R.id.tv_work_count));
        assertEquals("七年级(1)班", AppDriver.text(root, R.id.tv_class_screen));

        // The class is reset to 全部班级 before a group is chosen, so this step checks the group
        // filter on its own.
        AppDriver.tap(screen.findViewById(R.id.tv_work_group));
        Works.tapRow(screen.findViewById(R.id.rv_screen_class), "全部班级", R.id.fl_screen_group);
        AppDriver.tap(screen.findViewById(R.id.tv_drawer_group_screen));
        Works.tapRow(screen.findViewById(R.id.rv_screen_group), "默认分类", R.id.fl_screen_group);
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        assertEquals(List.of("雪后的山"), Works.column(list, R.id.tv_stuwork_title));

        // The group choice from the step above still applies when 今天 is added, and no work matches
        // both, so the empty view shows.
        AppDriver.tap(screen.findViewById(R.id.tv_work_group));
        Works.tapRow(screen.findViewById(R.id.rv_screen_time), "今天", R.id.fl_leaf);
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
    }

    /**
     * With page index 1, the wrapper hosts the excellent works of the user's courses: one title is
     * present and the other is not.
     */
    @Test
    public void excellentWorksOfMyCoursesWithTheCourseFilter() throws Exception {
        FragmentWrappterActivity.actionStart(Works.host(), 1, null);
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        RecyclerView list = screen.findViewById(R.id.rv_mine_works);
        List<String> titles = Works.column(list, R.id.tv_work_title);
        assertTrue(titles.contains("春天的声音"));
        assertFalse(titles.contains("雪后的山"));
        Works.tapRow(list, "春天的声音", R.id.cl_mine_work);
        Intent open = Works.started();
        assertEquals("LocalWebActivity", Works.screen(open));
        // fromPage 1014 marks this entry into the local page; the my-works list sends 1015
        // instead.
        assertEquals(1014, open.getIntExtra("fromPage", -1));

        // The course selector is a pop-up list. A course with no excellent works shows the empty
        // view and sets the label. Choosing the other course re-queries the list and brings back
        // its single work.
        AppDriver.tap(screen.findViewById(R.id.tv_class_type));
        Works.tapRow(Works.popup().findViewById(R.id.rv_simple), "校园植物观察", R.id.fl_leaf);
        assertEquals("校园植物观察", AppDriver.text(screen.getWindow().getDecorView(), R.id.tv_class_type));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        AppDriver.tap(screen.findViewById(R.id.tv_class_type));
        Works.tapRow(Works.popup().findViewById(R.id.rv_simple), "七年级语文（上）", R.id.fl_leaf);
        assertEquals(List.of("春天的声音"), Works.column(list, R.id.tv_work_title));
    }

    @Test
    public void myWorksOfOneCourseOpenInTheLocalPage() throws Exception {
        // Limited to course C-CN7, my works show the two titles of that course and none from other
        // courses.
        MineWorkActivity.actionStart(Works.host(), "C-CN7");
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        RecyclerView list = screen.findViewById(R.id.rv_mine_work);
        List<String> titles = Works.column(list, R.id.tv_work_title);
        assertTrue(titles.contains("《春》读后感") && titles.contains("济南的冬天读后感"));
        assertFalse(titles.contains("叶片观察记录") || titles.contains("春天的声音"));
        Works.tapRow(list, "《春》读后感", R.id.cl_mine_work);
        Intent open = Works.started();
        assertEquals("LocalWebActivity", Works.screen(open));
        // The row passes its work code, W-2 for this title, so the page can load that work.
        assertEquals("W-2", open.getStringExtra("workCode"));
        assertEquals(1015, open.getIntExtra("fromPage", -1));
        // 写作品 is found by its text. It starts member selection and passes the same course code.
        AppDriver.tap(AppDriver.find(screen, "写作品")); // a new work of this course, its members first
        Intent members = Works.started();
        assertEquals("ChoseMemberActivity", Works.screen(members));
        assertEquals("C-CN7", members.getStringExtra("courseCode"));

        // An empty course code still opens the screen, which shows the empty text instead of rows.
        MineWorkActivity.actionStart(Works.host(), "");
        screen = AppDriver.open(Works.started());
        assertEquals("暂无更多数据", AppDriver.text(screen.getWindow().getDecorView(), R.id.empty_text));
    }
}
