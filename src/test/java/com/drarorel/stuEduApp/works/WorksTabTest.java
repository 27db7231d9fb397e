/*
 * Drives the works tab of the main screen, which Works.worksTab reaches through the launcher,
 * permissions and splash, and checks how it lists, filters, sorts, opens, deletes and shares the
 * user's works. Before each test a local draft is written to the device database, and afterwards
 * it is removed. The list therefore mixes that draft with the server's works, and the tests expect
 * it to head the list both before and after sorting. The draft field is shared by setup, the tests
 * that tap or look it up, and teardown. The filter drawer keeps its state, time and course choices
 * between confirms, so each step narrows the one before until all three are reset.
 */
package com.drarorel.stuEduApp.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;
import com.github.clans.fab.FloatingActionButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The works tab lists, filters and sorts my works, opens, deletes and shares them. */
@RunWith(RobolectricTestRunner.class)
public class WorksTabTest {
    /**
     * Kept as a field so that teardown deletes the same entity, and the delete test can look it up
     * by its create time.
     */
    private MineWorkFatherModel draft;

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        // A draft saved on this device by the editor ("存本地"), as DataBaseTool keeps it.
        draft = new MineWorkFatherModel();
        // The create time in this "/Date(n)/" form is also the key that queryMineWorksById takes
        // later.
        draft.setCreateTime("/Date(1726200000000)/");
        draft.setUserId("u-zhang");
        draft.setReviewFlag(100);
        draft.setStudentWorkName("本地草稿");
        draft.setContent("<p>还没写完</p>");
        DataBaseTool.insertWorkEntity(draft);
    }

    @After
    public void dropDraft() {
        // Runs after every test, including the one that has already removed the draft through the
        // screen.
        DataBaseTool.deleteWorkEntity(draft);
    }

    @Test
    public void myWorksWithLocalDraftsFilteredByStateCourseTimeAndSorted() throws Exception {
        Activity main = Works.worksTab("zhangsan");
        // The || short-circuits on hidden fragments, so getView is only read for the visible tab.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) { // the tab's own title bar only
            assertTrue(tab.isHidden() || tab.getView().findViewById(R.id.fragment_actionbar) == null);
        }
        RecyclerView list = main.findViewById(R.id.rv_mine_works);
        List<String> titles = Works.column(list, R.id.tv_work_title);
        // The local draft comes first and is marked 本地. A title that appears in the second user's
        // tab is absent here.
        assertEquals("本地草稿", titles.get(0));
        assertEquals("本地", Works.column(list, R.id.tv_work_draft).get(0));
        assertTrue(titles.indexOf("济南的冬天读后感") < titles.indexOf("《春》读后感"));
        assertTrue(titles.contains("银杏叶"));
        assertFalse(titles.contains("春天的声音"));

        // At the list's end the last row lies above the collapsed create button (the menu's own, with no id).
        list.requestLayout(); // as the screen lays it out
        AppDriver.idle(0);
        list.scrollBy(0, 100000);
        View last = list.getLayoutManager().findViewByPosition(titles.size() - 1);
        // The menu's plus button has no id, so it is found among the menu's children as the
        // FloatingActionButton with NO_ID; if there are several, the last one wins.
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.fab_add_text).getParent();
        View plus = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) {
                plus = menu.getChildAt(i);
            }
        }
        // Both tops are window y positions, so the last row's bottom must not pass the top of the
        // plus button.
        assertTrue(top(last) + last.getHeight() <= top(plus));

        // State 退回: only returned works, no local draft.
        AppDriver.tap(main.findViewById(R.id.tv_work_group));
        AppDriver.tap(main.findViewById(R.id.tv_work_group_screen));
        Works.tapRow(main.findViewById(R.id.rv_screen_group), "退回", R.id.fl_leaf);
        AppDriver.tap(main.findViewById(R.id.tv_screen_enseure));
        titles = Works.column(list, R.id.tv_work_title);
        assertTrue(titles.contains("《春》读后感"));
        assertFalse(titles.contains("本地草稿") || titles.contains("银杏叶") || titles.contains("济南的冬天读后感"));
        assertEquals("退回", AppDriver.text(main.getWindow().getDecorView(), R.id.tv_group_screen));

        // And course 校园植物观察: every row is of that course.
        AppDriver.tap(main.findViewById(R.id.tv_work_group));
        AppDriver.tap(main.findViewById(R.id.tv_work_class_screen));
        Works.tapRow(main.findViewById(R.id.rv_screen_class), "校园植物观察", R.id.fl_leaf);
        AppDriver.tap(main.findViewById(R.id.tv_screen_enseure));
        assertTrue(Works.column(list, R.id.tv_work_title).contains("叶片观察记录"));
        for (String course : Works.column(list, R.id.tv_work_group)) {
            assertEquals("课程：《校园植物观察》", course);
        }

        // And time 今天: nothing of the course was made today.
        AppDriver.tap(main.findViewById(R.id.tv_work_group));
        Works.tapRow(main.findViewById(R.id.rv_screen_time), "今天", R.id.fl_leaf);
        AppDriver.tap(main.findViewById(R.id.tv_screen_enseure));
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals("暂无更多数据", AppDriver.text(main.getWindow().getDecorView(), R.id.empty_text));

        // Back to every state, course and time; then sorted by reads (the sort of the title bar).
        AppDriver.tap(main.findViewById(R.id.tv_work_group));
        Works.tapRow(main.findViewById(R.id.rv_screen_time), "时间不限", R.id.fl_leaf);
        Works.tapRow(main.findViewById(R.id.rv_screen_class), "全部课程", R.id.fl_leaf);
        Works.tapRow(main.findViewById(R.id.rv_screen_group), "全部状态", R.id.fl_leaf);
        AppDriver.tap(main.findViewById(R.id.tv_screen_enseure));
        AppDriver.tap(main.findViewById(R.id.tv_screen));
        AppDriver.tap(Works.popup().findViewById(R.id.tv_sort_scan));
        List<String> reads = Works.column(list, R.id.tv_work_scan);
        assertEquals("本地草稿", Works.column(list, R.id.tv_work_title).get(0));
        // Starting at i = 2 leaves the draft at row 0 out. With reads [draft, 30, 12, 5], it
        // checks 30 >= 12 and 12 >= 5.
        for (int i = 2; i < reads.size(); i++) {
            assertTrue(reads.toString(), count(reads.get(i - 1)) >= count(reads.get(i)));
        }
        // At least five rows, so the loop above compared several pairs.
        assertTrue(reads.size() >= 5);
    }

    /** A sort chosen before the course list has arrived leaves the tab working. */
    @Test
    public void sortBeforeTheCourseList() throws Exception {
        // The guide runs before the lock, so sign-in, permissions and splash finish normally, and
        // only the main screen's requests are held back.
        Activity guide = Works.guide("zhangsan");
        Activity main;
        synchronized (AppDriver.server()) { // the course list has not arrived
            main = AppDriver.follow(guide);
            AppDriver.tap(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(2));
            AppDriver.tap(main.findViewById(R.id.tv_screen));
            AppDriver.tap(Works.popup().findViewById(R.id.tv_sort_scan));
        }
        AppDriver.idle(600);
        // Once the lock is released, the list still loads the user's works.
        assertTrue(Works.column(main.findViewById(R.id.rv_mine_works), R.id.tv_work_title).contains("银杏叶"));
    }

    /**
     * The view's y position in its window, used for comparing positions across different parents.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Same parsing as in the course tests: every non-digit is dropped.
     */
    private static int count(String text) {
        return Integer.parseInt(text.replaceAll("\\D", ""));
    }

    @Test
    public void aRowOpensTheEditorOrTheViewerOfItsKind() throws Exception {
        Activity main = Works.worksTab("zhangsan");
        RecyclerView list = main.findViewById(R.id.rv_mine_works);
        // Drains the intents recorded on the way to the tab, so the next Works.started returns the
        // one from the row tap.
        Works.started();
        // Each kind goes to its own screen: the draft to the editor, the image work to its viewer
        // with W-3, the office work to its viewer, and rich text to the local page with ReviewFlag
        // 0 and fromPage 1015.
        Works.tapRow(list, "本地草稿", R.id.cl_mine_work);
        assertEquals("EditWorkActivity", Works.screen(Works.started()));
        Works.tapRow(list, "银杏叶", R.id.cl_mine_work);
        Intent image = Works.started();
        assertEquals("ImgStuWorkActivity", Works.screen(image));
        assertEquals("W-3", image.getStringExtra("workCode"));
        Works.tapRow(list, "叶片观察记录", R.id.cl_mine_work);
        assertEquals("OfficeStuWorkActivity", Works.screen(Works.started()));
        Works.tapRow(list, "济南的冬天读后感", R.id.cl_mine_work);
        Intent web = Works.started();
        assertEquals("LocalWebActivity", Works.screen(web));
        assertEquals(0, web.getIntExtra("reviewFlag", -1));
        assertEquals(1015, web.getIntExtra("fromPage", -1));
    }

    @Test
    public void returnedAndLocalWorksAreDeletedAfterTheConfirmDialog() throws Exception {
        Activity main = Works.worksTab("zhangsan");
        RecyclerView list = main.findViewById(R.id.rv_mine_works);
        // On this row iv_work_share asks to delete. Cancel keeps the row; OK removes it from the
        // list and from the server as WK-3.
        Works.tapRow(list, "桂花开了", R.id.iv_work_share);
        Works.answerDialog(false);
        assertTrue(Works.column(list, R.id.tv_work_title).contains("桂花开了"));
        Works.tapRow(list, "桂花开了", R.id.iv_work_share);
        Works.answerDialog(true);
        assertEquals("删除成功", Works.toast());
        assertFalse(Works.column(list, R.id.tv_work_title).contains("桂花开了"));
        assertNull(Works.onServer("WK-3"));

        // Deleting the local draft clears it from the device database, so looking it up by its
        // create time returns null.
        Works.tapRow(list, "本地草稿", R.id.iv_work_share);
        Works.answerDialog(true);
        assertEquals("清除本地文件", Works.toast());
        assertFalse(Works.column(list, R.id.tv_work_title).contains("本地草稿"));
        assertNull(DataBaseTool.queryMineWorksById(draft.getCreateTime()));
    }

    @Test
    public void sharingAPassedWorkAnswersThatNothingWasShared() throws Exception {
        // The second user's passed work shows its score of 95. Choosing tv_share_wx in the share
        // pop-up ends in a failure toast.
        Activity main = Works.worksTab("lisi");
        RecyclerView list = main.findViewById(R.id.rv_mine_works);
        int passed = Works.column(list, R.id.tv_work_title).indexOf("春天的声音");
        assertEquals("95", Works.column(list, R.id.tv_work_score).get(passed));
        Works.tapRow(list, "春天的声音", R.id.iv_work_share);
        AppDriver.tap(Works.popup().findViewById(R.id.tv_share_wx));
        assertEquals("WEIXIN 分享失败啦", Works.toast());
    }
}
