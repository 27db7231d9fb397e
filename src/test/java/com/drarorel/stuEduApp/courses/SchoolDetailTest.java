/*
 * Robolectric tests of the school course detail screen. The first test opens it from the "校园植物观察"
 * row in my courses and checks the grades, school, maximum size, introduction, teacher and
 * catalogue. It then checks the intents the start, completed-works and my-works buttons request,
 * through NationDetailTest.assertOpens, which reads Robolectric's next started intent. The second
 * test opens "书法入门" from the course centre's school tab, a course with no catalogue, and checks
 * the empty catalogue label, the hidden works button and the toast shown on start.
 */
package com.drarorel.stuEduApp.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.classes.SchoolClassDetailActivity;
import com.drarorel.stuEduApp.ui.minework.MineWorkActivity;
import com.drarorel.stuEduApp.ui.web.CourseDetailActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The school course detail with its team, schools, grades, size and introduction. */
@RunWith(RobolectricTestRunner.class)
public class SchoolDetailTest {

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    @Test
    public void schoolDetailFieldsAndWhatItOpens() throws Exception {
        Activity main = Courses.myCourses("zhangsan");
        Courses.tapCourse(main, "校园植物观察");
        // Courses.started() takes the intent the tap requested, and AppDriver.open starts that
        // screen.
        Activity detail = AppDriver.open(Courses.started());
        assertTrue(detail instanceof SchoolClassDetailActivity);
        List<String> texts = AppDriver.visibleTexts(detail);
        // grades, schools, at most 2 students (the two of class 701), the introduction, the team, the catalogue
        assertTrue(texts.toString(), texts.containsAll(List.of("课程详情", "校园植物观察", "七年级", "知行实验中学", "面授最大学生数：", "2",
                "课程简介", "走进校园，记录身边植物的形态与变化。", "刘老师", "认识校园植物")));
        // The no-catalogue label stays hidden, because this course has the catalogue entry
        // "认识校园植物".
        assertEquals(View.GONE, detail.findViewById(R.id.tv_no_menu_data).getVisibility());

        AppDriver.tap(detail.findViewById(R.id.tv_detail_ensure));
        // Start learning must request CourseDetailActivity with the first chapter's code, CA-P1,
        // as "workCode"; the two works buttons pass the course code C-PLANT.
        NationDetailTest.assertOpens(CourseDetailActivity.class, "workCode", "CA-P1");
        AppDriver.tap(detail.findViewById(R.id.tv_detail_work));
        NationDetailTest.assertOpens(PassedStuWorkActivity.class, "courseCode", "C-PLANT");
        AppDriver.tap(detail.findViewById(R.id.tv_detail_minework));
        NationDetailTest.assertOpens(MineWorkActivity.class, "courseCode", "C-PLANT");
    }

    @Test
    public void courseWithoutCatalogueHasNothingToLearn() throws Exception {
        Activity centre = Courses.centre();
        ((android.support.design.widget.TabLayout) centre.findViewById(R.id.tab_classes)).getTabAt(1).select();
        AppDriver.idle(600);
        Courses.tapCourse(centre, "书法入门");
        Activity detail = AppDriver.open(Courses.started());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_no_menu_data).getVisibility());
        // With no catalogue, the completed-works button is gone and start learning only shows the
        // toast "暂无可学习的课程".
        assertEquals(View.GONE, detail.findViewById(R.id.tv_detail_work).getVisibility());
        AppDriver.tap(detail.findViewById(R.id.tv_detail_ensure));
        assertEquals("暂无可学习的课程", ShadowToast.getTextOfLatestToast());
    }
}
