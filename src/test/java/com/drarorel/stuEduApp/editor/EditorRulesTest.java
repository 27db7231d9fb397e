/*
 * Robolectric tests that drive the editor and picker screens through the Editor and AppDriver
 * helpers, then check the toasts, activity results and stored works these screens produce. Each
 * test starts with Editor.fresh for one user name. It opens a screen by intent or by the
 * activity's actionStart, taps views by id or by visible text, and reads the outcome back through
 * ShadowToast, the activity's shadow or Editor.work. The second test changes work W-2 on the
 * server, so it writes W-2's earlier name, content, review flag and group back in a finally block.
 */
package com.drarorel.stuEduApp.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.minework.ChoseListActivity;
import com.drarorel.stuEduApp.ui.minework.ChoseMemberActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWorkMember;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The rules the writing jobs rest on: checks before a submit, draft versus submit of an existing work, groups, limits, video files. */
@RunWith(RobolectricTestRunner.class)
public class EditorRulesTest {

    /**
     * Sets the work title by view id; the submit checks read this field, so it has to be set
     * before the submit tap it applies to.
     */
    private static void title(Activity editor, String title) {
        ((EditText) editor.findViewById(R.id.et_work_title)).setText(title);
    }

    /** The title and content checks of a submit, and no submit without a network. */
    @Test
    public void submitIsCheckedBeforeItIsSent() throws Exception {
        Editor.fresh("zhangsan");
        Activity editor = AppDriver.open(new Intent(Editor.host(), RichEditorActivity.class));
        // With no title yet, the submit tap stops before any script runs on the page, which the
        // null last-evaluated JavaScript shows.
        Editor.tap(editor, R.id.actionbar_right_text);
        assertNull(shadowOf(Editor.page(editor)).getLastEvaluatedJavascript());
        // A title with a space is only reported after the page hands back its content, so the
        // toast is asserted after pageReturns and not right after the tap.
        title(editor, "春 雨");
        Editor.tap(editor, R.id.actionbar_right_text);
        Editor.pageReturns(editor, "<p>雨</p>");
        assertEquals("标题内容不能包含空格！", ShadowToast.getTextOfLatestToast());
        title(editor, "春雨");
        Editor.tap(editor, R.id.actionbar_right_text);
        // Empty page content gives the "please enter content" toast, and the editor is not
        // finishing afterwards.
        Editor.pageReturns(editor, "");
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        // With the active network info cleared, the second action-bar action, the draft save, ends
        // in the network-unavailable toast.
        ConnectivityManager cm = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Editor.tap(editor, R.id.actionbar_right_text2);
        assertEquals("当前网络不可用,请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** A new work in a course without groups goes to "默认分类"; an existing work saved as a draft keeps its code and group. */
    @Test
    public void groupAndDraftFollowTheWork() throws Exception {
        Editor.fresh("lisi");
        // The member picker for course C-MATH7, confirmed without choices, leads to the editor,
        // whose intent carries the new work's code as workCode.
        ChoseMemberActivity.actionStart(Editor.host(), "C-MATH7");
        Activity members = Editor.opened();
        Editor.tap(members, R.id.btn_chose);
        Activity editor = Editor.next(members);
        title(editor, "有理数");
        Editor.tap(editor, R.id.actionbar_right_text);
        Editor.pageReturns(editor, "<p>正数和负数</p>");
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The stored work's group is read back by the code the editor was started with.
        assertEquals("默认分类", Editor.work(editor.getIntent().getStringExtra("workCode")).getCatalogCode());

        Editor.fresh("zhangsan");
        // The work is fetched before any change, so the finally block has its original name,
        // content, review flag and group to restore whatever the assertions do.
        WorkDetailModel before = Editor.work("W-2");
        try {
            RichEditorActivity.actionStart(Editor.host(), "W-2", "C-CN7", before);
            editor = Editor.opened();
            // Saving an existing work as a draft sets the review flag to 99, while the group M-1
            // and the code W-2 stay.
            Editor.tap(editor, R.id.actionbar_right_text2);
            Editor.pageReturns(editor, "<p>还没写完</p>");
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            WorkDetailModel after = Editor.work("W-2");
            assertEquals(99, (int) after.getReviewFlag());
            assertEquals("M-1", after.getCatalogCode());
            // Whitespace and body tags are stripped before comparing, so only the saved paragraph
            // itself is checked.
            assertEquals("<p>还没写完</p>", after.getContent().replaceAll("\\s", "").replace("<body>", "").replace("</body>", ""));
        } finally {
            // AppDriver.await waits for the update call, so W-2 is back in its earlier state
            // before the test ends, even after a failed assertion.
            AppDriver.<JsonData>await(o -> HttpClient.getInstance().updateTextStuWork(o, "W-2", before.getStudentWorkName(),
                    before.getContent(), (int) before.getReviewFlag(), before.getCatalogCode()));
        }
    }

    /** The picker takes as many more people as its caller allows, and teachers need at least one. */
    @Test
    public void pickerKeepsToTheCallersLimit() throws Exception {
        Editor.fresh("lisi");
        List<CoStudentWorkMember> chosen = new ArrayList<>();
        chosen.add(new CoStudentWorkMember(1, "u-li", "李四"));
        // limitedCount 1, with 李四 already in members, allows one more person: 张三 is taken, and 王五
        // from the second class is refused with the over-limit toast.
        Activity list = AppDriver.open(new Intent(Editor.host(), ChoseListActivity.class).putExtra("classCode", "C-CN7")
                .putExtra("choseType", DataCommon.TYPE_MEM).putExtra("members", (java.io.Serializable) chosen).putExtra("limitedCount", 1));
        Editor.tap(list, "张三");
        Editor.tap(list, R.id.actionbar_right_text);
        // The action-bar tap opens a class dialog; switching to 七年级(2)班 keeps the earlier choice
        // 张三 in the members label.
        Editor.dialogTap("七年级(2)班");
        Editor.dialogTap("确定");
        Editor.tap(list, "王五");
        assertEquals("选择成员已超过限制个数", ShadowToast.getTextOfLatestToast());
        assertEquals("成员：李四,张三", AppDriver.text(list, R.id.tv_members));
        Editor.tap(list, R.id.btn_ensure);
        // Confirming hands RESPONSE_MEMBER back to the caller as the result code.
        assertEquals(DataCommon.RESPONSE_MEMBER, shadowOf(list).getResultCode());

        // A teacher picker opened with an empty members list refuses to confirm, shows "请选择教师" and
        // stays open.
        Activity teachers = AppDriver.open(new Intent(Editor.host(), ChoseListActivity.class).putExtra("classCode", "C-CN7")
                .putExtra("choseType", DataCommon.TYPE_TEAC).putExtra("members", new ArrayList<CoStudentWorkMember>()).putExtra("limitedCount", 4));
        Editor.tap(teachers, R.id.btn_ensure);
        assertEquals("请选择教师", ShadowToast.getTextOfLatestToast());
        assertFalse(teachers.isFinishing());
    }

    /** Only a non-empty mp4 video is taken. */
    @Test
    public void onlyMp4VideosAreInserted() throws Exception {
        Editor.fresh("zhangsan");
        Activity editor = AppDriver.open(new Intent(Editor.host(), RichEditorActivity.class));
        String dir = Environment.getExternalStorageDirectory() + "/DCIM/";
        // Each case pairs a file name with its expected toast: the .mov file is refused by type,
        // and the zero-byte .mp4 file is refused under the too-large message.
        String[][] cases = {{"clip.mov", "请选择mp4格式视频"}, {"empty.mp4", "文件太大，请上传小于200M的视频"}};
        for (String[] c : cases) {
            // Only the file whose name starts with "empty" gets zero bytes; the other gets three
            // bytes.
            File video = Editor.file(dir + c[0], c[0].startsWith("empty") ? new byte[0] : new byte[]{1, 2, 3});
            // Each case installs its own file through Editor.Media and then answers the album with
            // the same media content URI.
            Editor.Media.install(video);
            Editor.tap(editor, R.id.iv_action_insert_link);
            // choose(0) takes the first entry of the insert menu, and the chooser is answered with
            // RESULT_OK.
            Editor.choose(0);
            Editor.answer(editor, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/video/media/1")));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Neither refused video reached the page, so no JavaScript was evaluated in the whole
        // loop.
        assertNull(shadowOf(Editor.page(editor)).getLastEvaluatedJavascript());
    }
}
