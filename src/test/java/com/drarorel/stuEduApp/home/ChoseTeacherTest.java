/*
 * Tests the adviser chooser that a mission editor opens. It starts with a default teacher for the
 * course and refuses to finish with none. It asks a picker for teachers, with a limit, and keeps
 * the picker's answer without duplicates. On confirm it creates a work group on the server and
 * returns that group's code to its caller. The local server is started before each test.
 */
package com.drarorel.stuEduApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.ui.home.activity.ChoseTeacherActivity;
import com.drarorel.stuEduApp.ui.minework.ChoseListActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The advisers of a mission work, and the work group that gives the editor its work code. */
@RunWith(RobolectricTestRunner.class)
public class ChoseTeacherTest {

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    @Test
    public void defaultAdviserRemovedPickedAgainThenTheGroupGivesTheNewWorkCode() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        // as the editor of a mission work opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseTeacherActivity.class).putExtra("courseCode", "C-CN7");
        Activity chose = AppDriver.open(intent);
        RecyclerView teachers = chose.findViewById(R.id.rv_teachers);
        assertEquals("刘老师", AppDriver.text(Home.row(teachers, 0), R.id.tv_mem_name));

        // Deleting the only row empties the list. Confirming is then refused with a toast and the
        // screen stays open.
        AppDriver.tap(Home.row(teachers, 0).findViewById(R.id.iv_delete));
        assertEquals(0, teachers.getAdapter().getItemCount());
        AppDriver.tap(chose.findViewById(R.id.btn_chose));
        assertEquals("请选择教师", ShadowToast.getTextOfLatestToast());
        assertFalse(chose.isFinishing());

        AppDriver.tap(chose.findViewById(R.id.tv_chose_teac));
        // The picker is started for a result with request code REQUEST_TEACHER, the course as
        // classCode, choice type TYPE_TEAC and a limit of four. Opening its intent checks that
        // these extras do start it.
        ShadowActivity.IntentForResult pick = shadowOf(chose).getNextStartedActivityForResult();
        assertEquals(ChoseListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(DataCommon.REQUEST_TEACHER, pick.requestCode);
        assertEquals("C-CN7", pick.intent.getStringExtra("classCode"));
        assertEquals(DataCommon.TYPE_TEAC, pick.intent.getIntExtra("choseType", 0));
        assertEquals(4, pick.intent.getIntExtra("limitedCount", 0));
        AppDriver.open(pick.intent);

        // the picker answers the same teacher twice: it is kept once
        CoStudentWorkMember liu = new CoStudentWorkMember(2, "u-liu", "刘老师");
        // The answer holds the same member twice. The count of one after idling shows the screen
        // drops the duplicate before listing it.
        shadowOf(chose).receiveResult(pick.intent, DataCommon.RESPONSE_TEACHER,
                new Intent().putExtra("members", new ArrayList<>(Arrays.asList(liu, liu))));
        AppDriver.idle(0);
        assertEquals(1, teachers.getAdapter().getItemCount());

        AppDriver.tap(chose.findViewById(R.id.btn_chose));
        assertTrue(chose.isFinishing());
        // Confirming finishes with result code 1510 and a workCode extra. Fetching that work from
        // the server and finding course C-CN7 shows the group was created for the chosen course.
        assertEquals(1510, shadowOf(chose).getResultCode());
        String workCode = shadowOf(chose).getResultIntent().getStringExtra("workCode");
        JsonList<WorkDetailModel> work = AppDriver.await(o -> HttpClient.getInstance().getStuWork(o, workCode));
        assertEquals("C-CN7", work.getData().get(0).getCourseCode());
    }
}
