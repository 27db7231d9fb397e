/*
 * Drives the teacher-side class-management screens under Robolectric, each opened through
 * Unreached.open as its caller would open it. Each test taps through AppDriver and then reads what
 * the tap left behind: the latest toast, the latest popup or dialog, the toast count, or the
 * activity the screen started. Screens reached from another screen for a result are opened from
 * the captured intent, and their result is handed back with receiveResult on the caller.
 * Assertions made right after a tap expect its toast, popup or started screen to be present
 * already.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.row;
import static com.drarorel.stuEduApp.AppDriver.tap;
import static com.drarorel.stuEduApp.AppDriver.text;
import static com.drarorel.stuEduApp.unreached.Unreached.open;
import static com.drarorel.stuEduApp.unreached.Unreached.started;
import static com.drarorel.stuEduApp.unreached.Unreached.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.ui.classmanage.activitys.CLassifyStuListActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.ClassManageActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.ClasssifyToLessonActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.PublicRoundSetActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.SearchStuArticalActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.SharePermissionSetActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.StuAssessActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.StuWorkClassifyActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.StuWorkListActivity;
import com.drarorel.stuEduApp.ui.classmanage.activitys.WorkEvaluateActivity;
import com.drarorel.stuEduApp.ui.classmanage.model.CLassifyStuListModel;
import com.drarorel.stuEduApp.widget.Actionbar;
import com.drarorel.stuEduApp.widget.ScrollableViewpager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import java.util.List;

/** The class-management screens (teacher side), opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ClassManageTest {

    /**
     * Returns whichever popup window the application showed last, not one tied to a view, so call
     * it right after the tap that shows the wanted popup; if that tap showed none, an earlier
     * popup comes back.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void menuOpensEachSetting() throws Exception {
        Activity menu = open(ClassManageActivity.class);
        assertTrue(AppDriver.find(menu.getWindow().getDecorView(), "班级管理") != null);
        // The two arrays are parallel: the row at index i is expected to start the screen at index
        // i, so a new setting goes into both at the same index.
        int[] rows = {R.id.rl_stu_assess, R.id.rl_stu_classify, R.id.rl_classify_toclass, R.id.rl_round_set, R.id.rl_share_permission};
        Class<?>[] screens = {StuAssessActivity.class, StuWorkClassifyActivity.class, ClasssifyToLessonActivity.class,
                PublicRoundSetActivity.class, SharePermissionSetActivity.class};
        // Every row is tapped on the same menu activity; the assertion message names the screen
        // class whose start was not seen.
        for (int i = 0; i < rows.length; i++) {
            tap(menu.findViewById(rows[i]));
            assertNotNull(screens[i].getSimpleName(), started(screens[i]));
        }
    }

    @Test
    public void assessListsShowGradeAndShareOnlyWhenPassed() throws Exception {
        Activity assess = open(StuAssessActivity.class);
        ScrollableViewpager pager = assess.findViewById(R.id.sv_assess);
        // Page 1, between these two, holds the passed works that the test reads below.
        assertEquals("待评价", pager.getAdapter().getPageTitle(0));
        assertEquals("未通过", pager.getAdapter().getPageTitle(2));
        // On the waiting page a row has no grade yet, so its grade view is hidden.
        View waiting = row(pager.getChildAt(0).findViewById(R.id.recycleView), 0);
        assertEquals("标题0", text(waiting, R.id.tv_stu_title));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_stu_grade).getVisibility());
        // Switching pages and then idling lets the pager lay out page 1 before its rows are read.
        pager.setCurrentItem(1);
        AppDriver.idle(0);
        View passed = row(pager.getChildAt(1).findViewById(R.id.recycleView), 1);
        assertEquals("评级1", text(passed, R.id.tv_stu_grade));
        assertEquals(View.GONE, passed.findViewById(R.id.iv_push_first).getVisibility());
        // The share icon's tap shows its toast and does not reach the row's own click, which is
        // why no evaluation screen has started yet.
        tap(passed.findViewById(R.id.iv_assess_share));
        assertEquals("我是分享", toast());
        assertNull(started(WorkEvaluateActivity.class));
        tap(passed);
        assertNotNull(started(WorkEvaluateActivity.class));
    }

    @Test
    public void evaluationNeedsGradeAndKeyword() throws Exception {
        Activity evaluate = open(WorkEvaluateActivity.class);
        // Granting the permission request lets the screen go on past it.
        AppDriver.answerPermissions(evaluate, true);
        ScrollableViewpager pager = evaluate.findViewById(R.id.sv_assess);
        assertEquals("评分", pager.getAdapter().getPageTitle(0));
        View score = pager.getChildAt(0);
        // Baseline toast count: two of the later checks compare counts rather than text, because a
        // submit that passes shows no toast at all.
        int shown = ShadowToast.shownToastCount();
        tap(score.findViewById(R.id.tv_submit));
        assertEquals("请讲必填信息填写完毕", toast());
        tap(score.findViewById(R.id.rb_A));
        tap(score.findViewById(R.id.tv_submit));
        // Each of the two submits so far showed a toast, the second because the keyword is still
        // empty even with grade A chosen, hence baseline plus 2.
        assertEquals("a grade without a keyword", shown + 2, ShadowToast.shownToastCount());
        ((EditText) score.findViewById(R.id.et_grade_keyword)).setText("结构清晰");
        ((EditText) score.findViewById(R.id.et_evaluate)).setText("写得很好");
        // The counter shows the evaluation's length over 200: the text typed has 4 characters, so
        // 4/200.
        assertEquals("4/200", text(score, R.id.tv_evaluate_size));
        // New baseline: with grade, keyword and text filled, a submit must add no toast.
        shown = ShadowToast.shownToastCount();
        tap(score.findViewById(R.id.tv_submit));
        assertEquals(shown, ShadowToast.shownToastCount());
        // The take-back page has no grade or keyword to fill.
        View back = pager.getChildAt(1);
        // The pass layout holding the grade and keyword is hidden on page 1, so its submit has
        // nothing to check and also adds no toast.
        assertEquals(View.GONE, back.findViewById(R.id.rl_pass_layout).getVisibility());
        tap(back.findViewById(R.id.tv_submit));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void voiceCommentIsRecordedAndPlayedBack() throws Exception {
        Activity evaluate = open(WorkEvaluateActivity.class);
        AppDriver.answerPermissions(evaluate, true);
        View score = ((ScrollableViewpager) evaluate.findViewById(R.id.sv_assess)).getChildAt(0);
        // Recordings are kept in this directory under external storage; the test empties it so the
        // first play finds no file.
        File dir = new File(Environment.getExternalStorageDirectory(), "LQR_AUDIO");
        for (File f : dir.listFiles()) {
            f.delete();
        }
        tap(score.findViewById(R.id.rl_audio_play));
        // Playing with no recording shows the playback error toast.
        assertEquals("播放出错，请稍后重试", toast());

        View hold = score.findViewById(R.id.btn_recoding_voice);
        // Pressing the hold button shows a popup tip; its content view is kept so its text can be
        // checked again as the finger moves.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        View tip = popup().getContentView();
        assertTrue(AppDriver.find(tip, "手指上滑，取消发送") != null);
        // Dragging up to y = -200 switches the tip to its release-to-cancel text; moving back to
        // (5, 5) leaves the cancel zone before release.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, -200, 0));
        assertTrue(AppDriver.find(tip, "松开手指，取消发送") != null);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
        // Keeps the finger down for 1.5 s of looper time before lifting it.
        AppDriver.idle(1500);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        AppDriver.idle(0);
        // Lifting the finger dismisses the tip popup.
        assertFalse(popup().isShowing());
        // Robolectric's MediaRecorder writes no audio: the file a device's recorder leaves there.
        File recorded = new File(dir, "1700000000000.m4a");
        // createNewFile returns true only if no file of that name existed, which the emptied
        // directory guarantees.
        assertTrue(recorded.createNewFile());
        // Registers a 2000 ms duration for this file's data source, so the shadow player has media
        // info for it when the screen plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(recorded)),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        tap(score.findViewById(R.id.rl_audio_play));
        // A started playback runs the animation set as the audio icon's background.
        assertTrue(((AnimationDrawable) score.findViewById(R.id.iv_audio).getBackground()).isRunning());
    }

    @Test
    public void categoriesAreCreatedRenamedAndDeleted() throws Exception {
        Activity classify = open(StuWorkClassifyActivity.class);
        RecyclerView list = classify.findViewById(R.id.rv_stu_work_classify);
        // The first row holds the screen's first category title.
        assertEquals("分类标题0", text(row(list, 0), R.id.tv_classify_title));
        // The action bar's right text opens the name-input dialog for a new category.
        tap(((Actionbar) classify.findViewById(R.id.actionbar)).getmRightText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_input_text);
        assertEquals("请输入分类名称", name.getHint().toString());
        tap(dialog.findViewById(R.id.tv_ok));
        assertTrue("an empty name keeps the dialog open", dialog.isShowing());
        name.setText("作文");
        // The dialog's counter shows the name's length: the name typed has 2 characters, so 2.
        assertEquals("2", text(dialog.getWindow().getDecorView(), R.id.tv_et_nums));
        tap(dialog.findViewById(R.id.tv_ok));
        assertFalse(dialog.isShowing());
        // Confirming a non-empty name closes the dialog and toasts the new name.
        assertEquals("创建一个新的:作文", toast());

        // A row's more icon opens a popup; its tv_sort_new item opens the rename dialog, prefilled
        // with the text the screen gives it.
        tap(row(list, 0).findViewById(R.id.iv_classify_more));
        tap(popup().getContentView().findViewById(R.id.tv_sort_new));
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("姓名", ((EditText) dialog.findViewById(R.id.et_input_text)).getText().toString());
        // Confirming the unchanged text toasts it as the new name.
        tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("重命名:姓名", toast());
        tap(row(list, 0).findViewById(R.id.iv_classify_more));
        // The popup's tv_sort_hot item is the delete action, which only toasts here.
        tap(popup().getContentView().findViewById(R.id.tv_sort_hot));
        assertEquals("删除", toast());
        // Tapping the row itself opens that category's work list.
        tap(row(list, 0));
        assertNotNull(started(StuWorkListActivity.class));
    }

    @Test
    public void checkedWorksMoveToTheChosenCategory() throws Exception {
        Activity works = open(StuWorkListActivity.class);
        Actionbar bar = works.findViewById(R.id.actionbar);
        RecyclerView list = works.findViewById(R.id.rv_stu_work);
        // Row checkboxes stay hidden until move mode is on.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.cb_stu_list).getVisibility());
        // The right text toggles move mode, and its label changes to the cancel text while the
        // mode is on.
        tap(bar.getmRightText());
        assertEquals("取消", bar.getmRightText().getText().toString());
        // In move mode a row tap checks that row's box.
        tap(row(list, 1));
        assertTrue(((android.widget.CheckBox) row(list, 1).findViewById(R.id.cb_stu_list)).isChecked());
        // The move-to button opens a popup listing the categories.
        tap(works.findViewById(R.id.tv_move_to));
        View pop = popup().getContentView();
        tap(pop.findViewById(R.id.btn_move_ensure));
        // Confirming before any category is picked only toasts a prompt.
        assertEquals("请选择移动的分类", toast());
        RecyclerView classifies = pop.findViewById(R.id.rv_classify_list);
        tap(row(classifies, 2));
        tap(pop.findViewById(R.id.btn_move_ensure));
        // Once row 2 is picked, the confirm toast names that pick.
        assertEquals("选中的分类：12", toast());
        // A finished move leaves move mode: the move-to button is hidden again and the right text
        // returns to its move label.
        assertEquals(View.GONE, works.findViewById(R.id.tv_move_to).getVisibility());
        assertEquals("移动", bar.getmRightText().getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void worksAreChosenForALesson() throws Exception {
        Activity lessons = open(ClasssifyToLessonActivity.class);
        // Lesson row 3 starts the student work list, which is then opened from the started intent.
        tap(row(lessons.findViewById(R.id.rv_classify), 3));
        Activity chose = AppDriver.open(started(CLassifyStuListActivity.class));
        RecyclerView list = chose.findViewById(R.id.rv_classify_stulist);
        // Row 0 is a heading: it shows no checkbox.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.cb_stu_list).getVisibility());
        tap(row(list, 0));
        assertEquals("a heading row is not checked", "0", text(chose.findViewById(android.R.id.content), R.id.tv_chose_items));
        tap(row(list, 1));
        tap(row(list, 2));
        // Rows 1 and 2 are checked, so the count shows 2.
        assertEquals("2", text(chose.findViewById(android.R.id.content), R.id.tv_chose_items));

        tap(chose.findViewById(R.id.btn_see_chosen));
        // This screen is started for a result; its intent is kept so the result can be routed back
        // to it.
        Intent intent = shadowOf(chose).getNextStartedActivityForResult().intent;
        Activity chosen = AppDriver.open(intent);
        // Tapping the first chosen row and then confirming the edit leaves one item in editList.
        tap(row(chosen.findViewById(R.id.rv_chosen_classify_list), 0));
        tap(chosen.findViewById(R.id.btn_ensure_edit));
        assertEquals(DataCommon.RESPONSE_CLASSIFY_Edit, shadowOf(chosen).getResultCode());
        Intent edited = shadowOf(chosen).getResultIntent();
        assertEquals(1, ((List<CLassifyStuListModel>) edited.getSerializableExtra("editList")).size());
        // The two screens were opened separately, so the test hands the edit result back to the
        // list screen itself, with the intent that started the edit screen.
        shadowOf(chose).receiveResult(intent, DataCommon.RESPONSE_CLASSIFY_Edit, edited);
        // The list's count follows the returned list: 1.
        assertEquals("1", text(chose.findViewById(android.R.id.content), R.id.tv_chose_items));

        // The search icon starts the search screen for a result; its intent is kept for the
        // hand-back below.
        chose.findViewById(R.id.actionbar_right_img2).performClick();
        intent = shadowOf(chose).getNextStartedActivityForResult().intent;
        assertEquals(SearchStuArticalActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = AppDriver.open(intent);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("诗");
        // The clear icon shows once the field has text, and tapping it empties the field.
        assertEquals(View.VISIBLE, search.findViewById(R.id.et_delete).getVisibility());
        tap(search.findViewById(R.id.et_delete));
        assertEquals("", words.getText().toString());
        // Picks row 4 of the search results and confirms the choice.
        tap(row(search.findViewById(R.id.rv_search_list), 4));
        tap(search.findViewById(R.id.tv_chose));
        assertEquals(DataCommon.RESPONSE_CLASSIFY_SEARCH, shadowOf(search).getResultCode());
        shadowOf(chose).receiveResult(intent, DataCommon.RESPONSE_CLASSIFY_SEARCH, shadowOf(search).getResultIntent());
        // The one search pick is added to the single item left after the edit, giving 2.
        assertEquals("2", text(chose.findViewById(android.R.id.content), R.id.tv_chose_items));

        // The add-to-lesson popup's confirm, tapped before any lesson is picked, toasts a prompt.
        tap(chose.findViewById(R.id.tv_add_tolesson));
        tap(popup().getContentView().findViewById(R.id.btn_tolesson_ensure));
        assertEquals("请选择课程", toast());
    }

    @Test
    public void rangeAndSharePermissionAreChosen() throws Exception {
        Activity range = open(PublicRoundSetActivity.class);
        RadioButton school = range.findViewById(R.id.rb_native_school);
        // Checking the school button unchecks the all-network button, so only one range stays
        // chosen.
        tap(school);
        assertTrue(school.isChecked());
        assertFalse(((RadioButton) range.findViewById(R.id.rb_all_net)).isChecked());
        tap(range.findViewById(R.id.btn_ensure));
        assertFalse("its confirm does nothing yet", range.isFinishing());

        Activity share = open(SharePermissionSetActivity.class);
        // Each share button toasts its own label when tapped.
        tap(share.findViewById(R.id.rb_share_no));
        assertEquals("不允许", toast());
        tap(share.findViewById(R.id.rb_share_yes));
        assertEquals("允许", toast());
    }
}
