/*
 * Tests the rules behind the works screens at two levels. The list requests are called directly
 * through HttpClient with each filter and sort, and the screens are checked for the custom date
 * range and for what the local page allows for each ReviewFlag. The helpers mine and passed wrap
 * one HttpClient call in AppDriver.await and reduce each reply to short strings, so the assertions
 * compare codes, courses and flags instead of whole models. MineWorkPresenter.getPastDate supplies
 * the start and end millis, which both requests take as strings.
 */
package com.drarorel.stuEduApp.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.ui.classmanage.model.AssessListModel;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;
import com.drarorel.stuEduApp.ui.work.model.StuWorkDateModel;
import com.drarorel.stuEduApp.ui.work.presenter.MineWorkPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The filter, sort and review-flag rules the works screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WorkRulesTest {
    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        AppDriver.signIn("zhangsan", "123456");
    }

    /** My works as MineWorkPresenter asks for them: course, state, sort, start and end in the slots it fills. */
    @SuppressWarnings("unchecked")
    private static List<String> mine(String course, String state, int order, String start, String end) {
        // The items arrive as untyped maps, and the cast to Double shows that numbers come back as
        // doubles. Each entry becomes "code course flag", for example "W-2 C-CN7 2", so a test can
        // match on " C-CN7 " or on the suffix.
        JsonList reply = AppDriver.await(o -> HttpClient.getInstance().getMineWorkList(o, course, state, false, order, start, end));
        List<String> works = new ArrayList<>();
        for (Object w : reply.getData()) {
            Map<String, Object> m = (Map<String, Object>) w;
            works.add(m.get("StudentWorkCode") + " " + m.get("CourseCode") + " " + ((Double) m.get("ReviewFlag")).intValue());
        }
        return works;
    }

    /** Passed works as PassedStuWorkPresenter asks for them (classes, course, page, sort, groups, start, end). */
    private static List<String> passed(String classes, String groups, int order, String start, String end) {
        // The course is fixed to C-CN7 and the page to 1, so only the first page of that course is
        // ever compared.
        JsonList<AssessListModel> reply = AppDriver.await(o -> HttpClient.getInstance().getStuWorks(o, classes, "C-CN7", 1, order, groups, start, end));
        List<String> codes = new ArrayList<>();
        for (AssessListModel w : reply.getData()) {
            codes.add(w.getStudentWorkCode());
        }
        return codes;
    }

    @Test
    public void listsAreFilteredAndSortedByWhatTheUserChose() {
        // Empty strings and null times mean no filter on course, state or time; the full list has
        // at least four works.
        List<String> all = mine("", "", 0, null, null);
        assertTrue(all.toString(), all.size() >= 4);
        for (String work : mine("C-PLANT", "", 0, null, null)) {
            assertTrue(work, work.contains(" C-PLANT "));
        }
        // With course C-CN7 and state "2", every entry must end in " C-CN7 2". The non-empty check
        // keeps the loop from passing on no rows.
        List<String> returned = mine("C-CN7", "2", 0, null, null);
        assertFalse(returned.isEmpty());
        for (String work : returned) {
            assertTrue(work, work.endsWith(" C-CN7 2"));
        }
        // State "100" matches nothing on the server.
        assertTrue(mine("", "100", 0, null, null).isEmpty());
        // getPastDate(1) is labelled 昨天 and spans about one day, within a tolerance of one hour.
        // getPastDate(3) has a start of 0, which leaves the start of the range open.
        StuWorkDateModel yesterday = MineWorkPresenter.getPastDate(1), earlier = MineWorkPresenter.getPastDate(3);
        assertEquals("昨天", yesterday.getDataText());
        assertEquals(24 * 3600 * 1000L, yesterday.getSecondTime() - yesterday.getLastTime(), 3600 * 1000L);
        assertEquals(0, earlier.getLastTime());
        // No work falls in yesterday's range.
        assertTrue(mine("", "", 0, yesterday.getLastTime() + "", yesterday.getSecondTime() + "").isEmpty());
        // From 0 to the end of getPastDate(3), each work of the full list is included exactly when
        // its code has the W-n or WK-n form.
        List<String> before = mine("", "", 0, "0", earlier.getSecondTime() + "");
        for (String work : all) {
            assertEquals(work, work.matches("WK?-\\d+ .*"), before.contains(work));
        }

        // Sort 0 gives W-4 first, and sorts 1 and 4 give W-1 first. Classes are a comma list, and
        // adding group G-CN-1 narrows two classes down to W-4.
        assertEquals(List.of("W-4", "W-1"), passed("", "", 0, null, null));
        assertEquals(List.of("W-1", "W-4"), passed("", "", 1, null, null));
        assertEquals(List.of("W-1", "W-4"), passed("", "", 4, null, null));
        assertEquals(List.of("W-1"), passed("cls-701", "", 0, null, null));
        assertEquals(List.of("W-4"), passed("cls-701,cls-702", "G-CN-1", 0, null, null));
        Calendar today = Calendar.getInstance();
        // A range from the start of today to one second past now holds no passed work.
        assertTrue(passed("", "", 0, MineWorkPresenter.getPastDate(0).getLastTime() + "", today.getTimeInMillis() + 1000 + "").isEmpty());
    }

    @Test
    public void aCustomTimeRangeNeedsBothDatesPicked() throws Exception {
        PassedStuWorkActivity.actionStart(Works.host(), "C-CN7");
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        AppDriver.tap(screen.findViewById(R.id.tv_work_group));
        // Picking 自定义事件 reveals the start and end fields of a custom range.
        Works.tapRow(screen.findViewById(R.id.rv_screen_time), "自定义事件", R.id.fl_leaf);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_custom_time).getVisibility());
        AppDriver.tap(screen.findViewById(R.id.tv_start_time));
        // Dismissing the calendar leaves the start unset, so confirming toasts 请选择时间. After
        // picking a start with the calendar OK, confirming asks for the end instead.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        assertEquals("请选择时间", Works.toast());
        AppDriver.tap(screen.findViewById(R.id.tv_start_time));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_calendar_ok));
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        assertEquals("请选择结束时间", Works.toast());
        AppDriver.tap(screen.findViewById(R.id.tv_end_time));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_calendar_ok));
        // Both calendars are accepted with their preset day, so the range is today.
        AppDriver.tap(screen.findViewById(R.id.tv_screen_enseure));
        // Today only: no passed work of the course was made today.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty).getVisibility());
        // After confirming, the start field shows its placeholder 开始时间 again.
        assertEquals("开始时间", AppDriver.text(screen.getWindow().getDecorView(), R.id.tv_start_time));
    }

    @Test
    public void theReviewFlagDecidesWhatAWorkOffers() throws Exception {
        // Passed: no re-edit; returned: no share; a server draft opens the editor at once.
        LocalWebActivity.actionStart(Works.host(), "W-1", 1, "C-CN7", true);
        // W-1 is opened with ReviewFlag 1, and its re-edit button only toasts.
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_recomment));
        assertEquals("已通过作品无法进行编辑", Works.toast());
        // W-2 is opened with ReviewFlag 2, and share is refused because the work has no score.
        LocalWebActivity.actionStart(Works.host(), "W-2", 2, "C-CN7", 1015);
        screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_share));
        assertEquals("该作品尚未评分，无法进行分享", Works.toast());
        // ReviewFlag 99 starts the rich editor during opening and finishes the viewer, so that
        // screen never stays.
        LocalWebActivity.actionStart(Works.host(), "W-3", 99, "C-PLANT", 1015);
        screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        assertEquals("RichEditorActivity", Works.screen(Works.started()));
        assertTrue(screen.isFinishing());

        // Only returned works and drafts can be deleted.
        JsonData refused = AppDriver.await(o -> HttpClient.getInstance().deleteStuWork(o, "W-4"));
        // The server's refusal message is compared as the reply's message.
        assertEquals("作品已提交，不能删除", refused.getMessage());
    }
}
