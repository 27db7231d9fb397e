/*
 * Tests the rich-text work editors end to end against the local test server. Each test starts
 * fresh for one student and opens an editor screen. It sets the title field, taps a title-bar
 * action and then hands back the HTML the page answers with. The work is then read back from the
 * server by its work code, or from the app's database for a local draft. New works reach the
 * editor through the member chooser, whose started editor carries the work code. Mission works get
 * their code from the adviser screen's answer. The last test changes a shared server work and
 * writes it back in a finally block.
 */
package com.drarorel.stuEduApp.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.home.activity.ChoseTeacherActivity;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.minework.ChoseMemberActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.SubmitMemberModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.model.MineWorkFatherModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;


/** Writing a rich-text work: new and submitted, saved as a draft, edited and resubmitted (map E E1-E4, E12). */
@RunWith(RobolectricTestRunner.class)
public class WriteWorkTest {

    /** My works of a course → choose members → the editor for a new work. */
    private static Activity newWorkEditor(String course) throws Exception {
        // The chooser is started from a host screen for the course, and tapping its choose button
        // must finish it. Editor.next then gives the screen it started: the editor, whose intent
        // carries the workCode that the tests use as the key for the stored work.
        ChoseMemberActivity.actionStart(Editor.host(), course);
        Activity members = Editor.opened();
        Editor.tap(members, R.id.btn_chose);
        assertTrue(members.isFinishing());
        return Editor.next(members);
    }

    /**
     * The title is set directly on the field, without key events, so the save and submit paths
     * read it as if it were typed.
     */
    private static void title(Activity editor, String title) {
        ((EditText) editor.findViewById(R.id.et_work_title)).setText(title);
    }

    /** The page's HTML is stored as a new work in the group chosen from the course's groups. */
    @Test
    public void newWorkIsSubmittedToTheChosenGroup() throws Exception {
        Editor.fresh("lisi");
        Activity editor = newWorkEditor("C-CN7");
        // The work code is taken before anything is submitted, because it is the only key used
        // afterwards to fetch this work from the server.
        String code = editor.getIntent().getStringExtra("workCode");
        // A new work loads the bundled editor page. It has no comments yet, so the slide button is
        // hidden and the comment panel shows its empty text.
        assertEquals("file:///android_asset/richEditor.html", shadowOf(Editor.page(editor)).getLastLoadedUrl());
        assertEquals(View.GONE, editor.findViewById(R.id.btn_slide).getVisibility());
        assertEquals("暂无批注，请稍后重试", AppDriver.text(editor, R.id.empty_text));

        title(editor, "春雨");
        Editor.tap(editor, R.id.actionbar_right_text);
        // Submitting does not send at once. It first runs refreshHtml() in the page, and the
        // upload only goes on once pageReturns supplies the page's HTML.
        assertEquals("refreshHtml()", Editor.js(editor));
        Editor.pageReturns(editor, "<p>春雨细细</p>");
        // The group chooser appears as a popup. A group is picked by its text and then the confirm
        // button is tapped; the catalog code asserted below, G-CN-2, is what the work is stored
        // under for that choice.
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = groups.getContentView();
        Editor.tap(Editor.find(pop, "读后感"));
        Editor.tap(pop.findViewById(R.id.tv_group_ensrue));

        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        WorkDetailModel work = Editor.work(code);
        assertEquals("春雨", work.getStudentWorkName());
        // A submitted work is stored with review flag 0. The draft test shows 99 for a draft saved
        // on the server and 100 for a draft kept in the local database.
        assertEquals(0, (int) work.getReviewFlag());
        assertEquals("G-CN-2", work.getCatalogCode());
        assertTrue(work.getContent().contains("春雨细细"));
        assertTrue(Editor.myWorks("C-CN7").contains("春雨"));
    }

    /** From a mission: the local editor asks for the advisers (their screen answers with the work code) and submits into the mission. */
    @Test
    public void missionWorkIsSubmittedToTheMission() throws Exception {
        Editor.fresh("lisi");
        // A StuMissionModel for course C-CN7 and mission M-1 puts the local editor on the mission
        // path. There the stored catalog code is the mission code M-1, not a group code.
        EditWorkActivity.actionStart(Editor.host(), new StuMissionModel("C-CN7", "M-1", ""), "C-CN7");
        Activity editor = Editor.opened();
        title(editor, "春的修辞");
        Editor.tap(editor, R.id.actionbar_right_text);
        Editor.pageReturns(editor, "<p>比喻和拟人</p>");
        // The work group is created on the server directly, as the adviser screen would create it,
        // so its work code can be passed back as that screen's answer.
        SubmitMemberModel group = AppDriver.await(o -> HttpClient.getInstance().submitMembers(o,
                Collections.singletonList(new CoStudentWorkMember(0, "u-li", "李四")), "C-CN7"));
        // Editor.answer returns the intent the editor had started and delivers result code 1510
        // with the work code. The started intent must be the adviser screen, and the success toast
        // only follows after this answer.
        Intent request = Editor.answer(editor, 1510, new Intent().putExtra("workCode", group.getWorkCode()));
        assertEquals(ChoseTeacherActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel work = Editor.work(group.getWorkCode());
        assertEquals("春的修辞", work.getStudentWorkName());
        assertEquals("M-1", work.getCatalogCode());
    }

    /** A draft from the title bar, from the leave dialog, and a local draft kept in the app's database. */
    @Test
    public void draftsAreSavedOnTheServerOrLocally() throws Exception {
        Editor.fresh("lisi");
        Activity editor = newWorkEditor("C-PLANT");
        String code = editor.getIntent().getStringExtra("workCode");
        title(editor, "落叶");
        Editor.tap(editor, R.id.actionbar_right_text2);
        Editor.pageReturns(editor, "<p>叶子黄了</p>");
        // The second title-bar action saves a draft on the server: the toast reports success, and
        // the work keeps the typed title with review flag 99.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        WorkDetailModel draft = Editor.work(code);
        assertEquals(99, (int) draft.getReviewFlag());
        assertEquals("落叶", draft.getStudentWorkName());

        editor = newWorkEditor("C-PLANT");
        code = editor.getIntent().getStringExtra("workCode");
        title(editor, "不要了");
        // The back key brings up the leave dialog. Choosing not to save finishes the editor, and
        // the work's name on the server stays empty, so the typed title was never stored.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Editor.dialogTap("不保存");
        assertTrue(editor.isFinishing());
        assertEquals("", Editor.work(code).getStudentWorkName());

        editor = newWorkEditor("C-PLANT");
        code = editor.getIntent().getStringExtra("workCode");
        title(editor, "离开前保存");
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Saving from the leave dialog still waits for the page's HTML before the title reaches
        // the server.
        Editor.dialogTap("保存草稿");
        Editor.pageReturns(editor, "<p>先保存</p>");
        assertEquals("离开前保存", Editor.work(code).getStudentWorkName());

        // Opened with a bare intent and no extras, the editor has no work code, and its draft
        // action stores into the app's database instead of the server.
        Activity local = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), EditWorkActivity.class));
        title(local, "本地草稿");
        Editor.tap(local, R.id.actionbar_right_text2);
        Editor.pageReturns(local, ""); // an empty page is refused
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        // The empty page is refused before anything is stored, so the local query still returns
        // null, not an empty list.
        assertNull(DataBaseTool.queryMineWorks());
        Editor.tap(local, R.id.actionbar_right_text2);
        Editor.pageReturns(local, "<p>先存在手机里</p>");
        assertEquals("存本地成功", ShadowToast.getTextOfLatestToast());
        MineWorkFatherModel kept = DataBaseTool.queryMineWorks().get(0);
        assertEquals("本地草稿", kept.getStudentWorkName());
        // A local draft carries review flag 100 and keeps the page's HTML as its content.
        assertEquals(100, (int) kept.getReviewFlag());
        assertTrue(kept.getContent().contains("先存在手机里"));
    }

    /** An existing work is loaded, its comments shown and copied, and it is resubmitted in its own group. */
    @Test
    public void existingWorkIsEditedAndResubmitted() throws Exception {
        Editor.fresh("zhangsan");
        // The work is read before editing so the finally block can write back its name, content,
        // flag and catalog code. This keeps the shared server data as the other tests expect it.
        WorkDetailModel before = Editor.work("W-2");
        try {
            RichEditorActivity.actionStart(Editor.host(), "W-2", "C-CN7", before);
            Activity editor = Editor.opened();
            assertEquals("《春》读后感", AppDriver.text(editor, R.id.et_work_title));
            // The stored HTML is only inserted once the page reports progress 100: at that point
            // the editor runs insertHtml with the work's content.
            shadowOf(Editor.page(editor)).getWebChromeClient().onProgressChanged(Editor.page(editor), 100);
            assertEquals("insertHtml(\"<p>春天来了，万物复苏。</p>\")", Editor.js(editor));

            assertEquals(View.VISIBLE, editor.findViewById(R.id.btn_slide).getVisibility());
            // An existing work has comments, so the slide button shows and the comment drawer is
            // unlocked.
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) editor.findViewById(R.id.drawer_layout))
                    .getDrawerLockMode(editor.findViewById(R.id.drawer_content)));
            View comment = Editor.find(editor.findViewById(R.id.rv_comment), "结尾可以再写写你自己的感受。");
            assertNotNull(comment);
            // A long press on the comment row puts its text on the clipboard and shows the copied
            // toast.
            editor.findViewById(R.id.rl_comment).performLongClick();
            ClipboardManager clip = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("结尾可以再写写你自己的感受。", clip.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

            title(editor, "春的读后感");
            Editor.tap(editor, R.id.actionbar_right_text);
            Editor.pageReturns(editor, "<p>春天来了，万物复苏。我又加了一段。</p>");
            assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
            WorkDetailModel after = Editor.work("W-2");
            assertEquals("春的读后感", after.getStudentWorkName());
            assertEquals(0, (int) after.getReviewFlag());
            // Resubmitting keeps the catalog code M-1 that the work already had and sets the
            // review flag back to 0.
            assertEquals("M-1", after.getCatalogCode());
            assertTrue(after.getContent().contains("我又加了一段"));
        } finally {
            AppDriver.<JsonData>await(o -> HttpClient.getInstance().updateTextStuWork(o, "W-2", before.getStudentWorkName(),
                    before.getContent(), (int) before.getReviewFlag(), before.getCatalogCode()));
        }
    }
}
