/*
 * Opens the mission detail screen for seeded missions and checks what it shows and where its
 * buttons lead. Each test starts the local server and signs in one student. Home.detail opens the
 * detail as the mission rows do and then idles, and Home.draft stores a local draft in the app's
 * database. The started helper confirms that a tap started exactly one screen of the expected
 * class, then opens it. The cases cover the header and the folded details, the list of local and
 * server works, the flag and button for each review flag, the chooser for missions that allow
 * several works, and when classmates' passed works may be viewed.
 */
package com.drarorel.stuEduApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.home.model.StuMissionModel;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadImgActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.UploadWordActivity;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.PassedStuWorkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A mission's detail, starting or resubmitting work for it, classmates' passed works. */
@RunWith(RobolectricTestRunner.class)
public class MissionDetailTest {

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        AppDriver.signIn("zhangsan", "123456");
    }

    /** The one screen the tap started, nothing besides, opened; what that screen starts itself is let go. */
    private static Intent started(Class<?> screen) throws Exception {
        // Exactly one start is allowed, so a second next() must already be null before the screen
        // is opened.
        Intent next = Home.next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertNull(Home.next());
        AppDriver.open(next);
        // Starts made by the opened screen itself are drained, so the next Home.next() call only
        // sees what the following tap starts.
        while (Home.next() != null) {
        }
        return next;
    }

    @Test
    public void detailShowsTheMissionAndMyDraftsAndServerWorks() throws Exception {
        // The local draft is stored before the detail opens. Its list then holds the draft beside
        // the server work, and the count reads two.
        Home.draft("M-1", "u-zhang", "春天的草稿");
        Activity detail = Home.detail("M-1", "C-CN7");
        assertEquals("《春》读后感", AppDriver.text(detail, R.id.tv_mission_name));
        assertTrue(AppDriver.text(detail, R.id.tv_mission_detail_push_time).startsWith("布置：2024-09-04 "));
        assertEquals("读完《春》，写一篇三百字以上的读后感。", AppDriver.text(detail, R.id.tv_mission_describe));
        assertEquals("个人任务", AppDriver.text(detail, R.id.tv_mission_type));
        assertEquals("可提交一篇", AppDriver.text(detail, R.id.tv_mission_submit_count));
        // Only the shape done/total is checked, not the numbers.
        assertTrue(AppDriver.text(detail, R.id.tv_complete_num).matches("\\d+/\\d+"));

        // Tapping the control icon unfolds the details block, and its texts are read only once it
        // is visible.
        AppDriver.tap(detail.findViewById(R.id.iv_contral_data));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_detail_data).getVisibility());
        assertEquals("类型：编写图文类任务 ", AppDriver.text(detail, R.id.tv_mission_detail_type));
        assertEquals("班组：七年级(1)班,七年级(2)班", AppDriver.text(detail, R.id.tv_mission_detail_class));
        assertEquals("课程：《七年级语文（上）》", AppDriver.text(detail, R.id.tv_mission_detail_lesson));

        assertEquals("我的作品(2)", AppDriver.text(detail, R.id.tv_mine_work));
        RecyclerView works = detail.findViewById(R.id.rv_detail_stu_works);
        assertEquals("春天的草稿", AppDriver.text(Home.row(works, 0), R.id.tv_stuwork_title));
        // The local draft comes first, labelled as local. The server work after it shows its
        // submitter and the return flag.
        assertEquals("本地", AppDriver.text(Home.row(works, 0), R.id.tv_detail_stuwork_status));
        View server = Home.row(works, 1);
        assertEquals("《春》读后感", AppDriver.text(server, R.id.tv_stuwork_title));
        assertEquals("提交： 张三", AppDriver.text(server, R.id.tv_work_stu_name));
        assertEquals(R.drawable.flag_return, Home.image(server, R.id.iv_stu_work_excellent));
    }

    @Test
    public void statusFlagAndButtonFollowTheReviewFlag() throws Exception {
        // not done yet (-1), nothing of mine
        Activity detail = Home.detail("M-3", "C-PLANT");
        // With no work of mine the flag is flag_incomplete and the status text is visible; the
        // returned mission below hides that text.
        assertEquals(R.drawable.flag_incomplete, Home.image(detail, R.id.img_mission_excellent));
        assertEquals("去完成", AppDriver.text(detail, R.id.btn_submit));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_mission_status).getVisibility());
        // returned (2)
        detail = Home.detail("M-1", "C-CN7");
        assertEquals(R.drawable.flag_return, Home.image(detail, R.id.img_mission_excellent));
        assertEquals("去修改", AppDriver.text(detail, R.id.btn_submit));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_mission_status).getVisibility());
        // several works allowed: no status, one label
        detail = Home.detail("M-2", "C-PLANT");
        // For a mission that allows several works, both the button and the count label state that.
        assertEquals("去编创（可提交多篇）", AppDriver.text(detail, R.id.btn_submit));
        assertEquals("可提交多篇", AppDriver.text(detail, R.id.tv_mission_submit_count));
    }

    @Test
    public void startContinueOrResubmitOpensTheOneRightScreen() throws Exception {
        // several works allowed: the chooser offers the mission's types
        Activity detail = Home.detail("M-2", "C-PLANT");
        // The button opens a popup chooser listing image and document works. Its second row starts
        // the document upload, with the mission id as the model's group id.
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = chooser.getContentView().findViewById(R.id.rv_chose_worktype);
        assertEquals("图片作品", AppDriver.text(Home.row(types, 0), R.id.tv_worktype_title));
        assertEquals("文档作品", AppDriver.text(Home.row(types, 1), R.id.tv_worktype_title));
        AppDriver.tap(Home.row(types, 1));
        Intent word = started(UploadWordActivity.class);
        assertEquals("M-2", ((StuMissionModel) word.getSerializableExtra("stuMissionModel")).getGroupId());
        assertEquals("C-PLANT", word.getStringExtra("courseCode"));

        // one image work, not done yet: the image upload, not the rich editor
        detail = Home.detail("M-3", "C-PLANT");
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        // A mission with one image work goes straight to the image upload, without a chooser.
        assertEquals("M-3", ((StuMissionModel) started(UploadImgActivity.class).getSerializableExtra("stuMissionModel")).getGroupId());

        // returned rich-text work: its editor, and no viewer besides
        detail = Home.detail("M-1", "C-CN7");
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        assertEquals("W-2", started(RichEditorActivity.class).getStringExtra("workCode"));

        // a draft of it on the phone: that draft is continued
        Home.draft("M-1", "u-zhang", "春天的草稿");
        // The same detail is tapped again once a local draft of the mission exists. Now
        // EditWorkActivity starts with that draft as mineWorkModel, so the draft is continued
        // instead of the returned server work.
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        assertEquals("春天的草稿", ((MineWorkModel) started(EditWorkActivity.class).getSerializableExtra("mineWorkModel")).getStudentWorkName());
    }

    @Test
    public void classmatesPassedWorksAreRefusedOnAPrivateMissionUntilOneOfMineHasPassed() throws Exception {
        Activity detail = Home.detail("M-3", "C-PLANT");
        AppDriver.tap(detail.findViewById(R.id.tv_go_look));
        // Nothing of mine on M-3 has passed, so the tap only toasts and starts nothing.
        assertEquals("自己有通过的作品后才可查看其他同学的作品", ShadowToast.getTextOfLatestToast());
        assertNull(Home.next());

        detail = Home.detail("M-1", "C-CN7");
        AppDriver.tap(detail.findViewById(R.id.tv_go_look));
        // On M-1 the passed works screen opens with the course as courseCode and the mission as
        // groupId.
        Intent passed = started(PassedStuWorkActivity.class);
        assertEquals("C-CN7", passed.getStringExtra("courseCode"));
        assertEquals("M-1", passed.getStringExtra("groupId"));

        // private, and mine has passed: the passed flag, no button, and classmates' works open
        AppDriver.signIn("sunqi", "123456");
        detail = Home.detail("M-S11", "C-S1");
        assertEquals(R.drawable.flag_publish, Home.image(detail, R.id.img_mission_excellent));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
        View mine = Home.row(detail.findViewById(R.id.rv_detail_stu_works), 0); // my passed work: its title beside badge and score
        // A positive width shows that the title still gets room in the row next to the badge and
        // score.
        assertTrue(AppDriver.text(mine, R.id.tv_stuwork_title).equals("射门练习") && mine.findViewById(R.id.tv_stuwork_title).getWidth() > 0);
        AppDriver.tap(detail.findViewById(R.id.tv_go_look));
        assertEquals("M-S11", started(PassedStuWorkActivity.class).getStringExtra("groupId"));
    }
}
