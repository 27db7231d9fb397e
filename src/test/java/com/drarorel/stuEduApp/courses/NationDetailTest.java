package com.drarorel.stuEduApp.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.NationClassDetailActivity;
import com.drarorel.stuEduApp.ui.minework.MineWorkActivity;
import com.drarorel.stuEduApp.ui.web.CourseDetailActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The national course detail, its catalogue, like and unlike, and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class NationDetailTest {

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /** The like label's count and whether its icon is the "liked" one. */
    static String like(Activity detail) {
        TextView like = detail.findViewById(R.id.tv_details_like_num);
        int icon = shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId();
        return like.getText() + (icon == R.drawable.opt_like_h ? " liked" : icon == R.drawable.opt_like ? "" : " ?");
    }

    static void assertOpens(Class<?> screen, String extra, String value) {
        Intent next = Courses.started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }

    @Test
    public void detailCatalogueLikeAndLearning() throws Exception {
        Activity centre = Courses.centre();
        // the second course of the national tab; its row is tapped through the list, since the scene
        // transition to the detail hides it (the return transition that shows it again is not run here)
        View row = CourseCentreTest.list(centre, "cat-nation").getLayoutManager().findViewByPosition(1);
        AppDriver.tap(row);
        Activity detail = AppDriver.open(Courses.started());
        assertTrue(detail instanceof NationClassDetailActivity);
        assertEquals("C-MATH7", detail.getIntent().getStringExtra("lessonId"));
        List<String> texts = AppDriver.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("课程详情", "七年级数学（上）", "2024-2025学年第一学期", "语文教研组", "刘老师", "一级教师")));
        assertEquals("0", like(detail));

        // 18 catalogue entries: 15 shown, then all, then 15 again
        ListView menu = detail.findViewById(R.id.rv_detail_menu);
        assertEquals(15, menu.getAdapter().getCount());
        AppDriver.tap(detail.findViewById(R.id.cl_details_open));
        assertEquals(18, menu.getAdapter().getCount());
        assertEquals("收起", AppDriver.text(detail, R.id.tv_details_open));
        AppDriver.tap(detail.findViewById(R.id.cl_details_open));
        assertEquals(15, menu.getAdapter().getCount());
        assertEquals("展开", AppDriver.text(detail, R.id.tv_details_open));

        // start learning opens the first chapter; a catalogue entry opens its own
        AppDriver.tap(detail.findViewById(R.id.tv_detail_ensure));
        assertOpens(CourseDetailActivity.class, "workCode", "CM-1-1");
        View entry = menu.getChildAt(2);
        menu.performItemClick(entry, 2, 2);
        AppDriver.idle(600);
        assertOpens(CourseDetailActivity.class, "workCode", "CM-1-2");

        // like: count and icon change, and the course centre row keeps it for the next visit
        AppDriver.tap(detail.findViewById(R.id.tv_details_like_num));
        assertEquals("1 liked", like(detail));
        detail.finish();
        AppDriver.tap(row);
        Activity again = AppDriver.open(Courses.started());
        assertEquals("1 liked", like(again));
        AppDriver.tap(again.findViewById(R.id.tv_details_like_num));
        assertEquals("0", like(again));
    }

    @Test
    public void myCourseDetailOpensCompletedWorksAndMyWorks() throws Exception {
        Activity main = Courses.myCourses("zhangsan");
        Courses.tapCourse(main, "七年级语文（上）");
        Activity detail = AppDriver.open(Courses.started());
        assertEquals("1", like(detail));
        AppDriver.tap(detail.findViewById(R.id.tv_detail_work));
        assertOpens(PassedStuWorkActivity.class, "courseCode", "C-CN7");
        AppDriver.tap(detail.findViewById(R.id.tv_detail_minework));
        assertOpens(MineWorkActivity.class, "courseCode", "C-CN7");
    }
}
