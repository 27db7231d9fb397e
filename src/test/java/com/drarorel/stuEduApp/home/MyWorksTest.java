/*
 * Robolectric tests of the "my works" list on a mission's detail screen, run against the server
 * that AppDriver.server() hands back before each test. Each test signs a student in first, then
 * opens the detail through Home.detail with a mission code and a course code. It drives a work's
 * row, its edit icon or its delete icon, and checks the dialog, toast, flag image, button label
 * and work count that follow. When a tap moves to another screen, started checks the Intent the
 * app launched. Drafts on the phone are added with Home.draft, and detail reloads and deletions
 * travel as RxBus events.
 */
package com.drarorel.stuEduApp.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.minework.model.CoStudentWork;
import com.drarorel.stuEduApp.ui.minework.model.MineWorkModel;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.utils.rxbus.DetailDeleteEv;
import com.drarorel.stuEduApp.utils.rxbus.RxBus;
import com.drarorel.stuEduApp.utils.rxbus.UpdateEvent;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Withdraw, delete, edit and open my works of a mission. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    /**
     * Runs before every test so each one starts by calling AppDriver.server(); the returned server
     * is not needed here.
     */
    @Before
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns the row view at the given adapter position of the detail's works RecyclerView;
     * position 0 is the first work listed.
     */
    private static View work(Activity detail, int position) {
        return Home.row(detail.findViewById(R.id.rv_detail_stu_works), position);
    }

    /**
     * Takes the Intent the app last started, fails unless its component is the given activity
     * class, opens that screen and returns the Intent so callers can check its extras.
     */
    private static Intent started(Class<?> screen) throws Exception {
        Intent next = Home.next();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        AppDriver.open(next);
        return next;
    }

    /**
     * For lisi's work under review, cancelling the withdraw dialog must change nothing. Confirming
     * it from the work's edit icon turns the mission flag to unpublished, the button to "去修改" and
     * the row's status to "草稿".
     */
    @Test
    public void workUnderReviewIsWithdrawnAfterTheConfirmAndBecomesADraft() throws Exception {
        AppDriver.signIn("lisi", "123456");
        Activity detail = Home.detail("M-1", "C-CN7");
        assertEquals(R.drawable.flag_appraise, Home.image(detail, R.id.img_mission_excellent));
        assertEquals("撤回修改", AppDriver.text(detail, R.id.btn_submit));
        AppDriver.tap(detail.findViewById(R.id.btn_submit));
        // getLatestDialog returns the dialog shown most recently, so it is read right after the
        // tap that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("作品审核中，确定撤回修改吗？", AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_introduce));
        AppDriver.tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals("撤回修改", AppDriver.text(detail, R.id.btn_submit));

        // the same from the work's edit icon, confirmed
        AppDriver.tap(work(detail, 0).findViewById(R.id.iv_work_edit));
        // tv_ok is the dialog's confirm button; only after it does the withdraw toast appear.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.flag_nopublish, Home.image(detail, R.id.img_mission_excellent));
        assertEquals("去修改", AppDriver.text(detail, R.id.btn_submit));
        assertEquals("草稿", AppDriver.text(work(detail, 0), R.id.tv_detail_stuwork_status));
    }

    /**
     * wangwu has one work on the server plus a draft added on the phone. The draft goes at the
     * first tap, and the server work goes only after the confirm.
     */
    @Test
    public void draftIsDeletedAtOnceAndAServerWorkAfterTheConfirm() throws Exception {
        AppDriver.signIn("wangwu", "654321");
        Home.draft("M-1", "u-wang", "公园草稿");
        List<DetailDeleteEv> told = new ArrayList<>();
        // Subscribes before the detail opens so the DetailDeleteEv posted by the server delete is
        // collected in told; it is disposed further down so it does not outlive the test.
        Disposable listening = RxBus.getInstance().toObservable(DetailDeleteEv.class).subscribe(told::add);
        Activity detail = Home.detail("M-1", "C-CN7");
        // 2 is the draft plus the one server work.
        assertEquals("我的作品(2)", AppDriver.text(detail, R.id.tv_mine_work));

        AppDriver.tap(work(detail, 0).findViewById(R.id.iv_work_del));
        // The latest dialog has no tv_ok, so deleting the draft asks nothing. The count drops from
        // 2 to 1 and the server work moves up to row 0.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("我的作品(1)", AppDriver.text(detail, R.id.tv_mine_work));
        assertEquals("春天的公园", AppDriver.text(work(detail, 0), R.id.tv_stuwork_title));

        AppDriver.tap(work(detail, 0).findViewById(R.id.iv_work_del));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该作品吗？", AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_introduce));
        AppDriver.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("我的作品(0)", AppDriver.text(detail, R.id.tv_mine_work));
        // The event posted after the server delete carries isUpdate true.
        assertTrue(told.get(0).isUpdate());
        listening.dispose();
        // Asks the server for the deleted work's code; a 404 shows the delete reached the server
        // and not just the list.
        JsonList<WorkDetailModel> gone = AppDriver.await(o -> HttpClient.getInstance().getStuWork(o, "W-M1-WANG"));
        assertEquals(404, gone.getCode());
    }

    /**
     * The kind of work decides the screen a row tap opens: a document work, a rich-text work and a
     * local draft each go to a different activity.
     */
    @Test
    public void myWorksAreEditedAndOpenedByTheirKind() throws Exception {
        // a document work opens in the document viewer
        AppDriver.signIn("lisi", "123456");
        // lisi's first work opens OfficeStuWorkActivity with its code in the workCode extra.
        Activity detail = Home.detail("M-1", "C-CN7");
        AppDriver.tap(work(detail, 0));
        assertEquals("W-M1-LI", started(OfficeStuWorkActivity.class).getStringExtra("workCode"));

        // a rich-text work opens in the web view, and is edited in the rich editor
        AppDriver.signIn("zhangsan", "123456");
        // Signing in as zhangsan and opening the detail again shows that user's works; W-2 is
        // first.
        detail = Home.detail("M-1", "C-CN7");
        AppDriver.tap(work(detail, 0));
        Intent web = started(LocalWebActivity.class);
        assertEquals("W-2", web.getStringExtra("workCode"));
        // reviewFlag is read with a default of 0, so the 2 checked here must come from the extra
        // itself.
        assertEquals(2, web.getIntExtra("reviewFlag", 0));
        assertEquals("C-CN7", web.getStringExtra("courseCode"));
        AppDriver.tap(work(detail, 0).findViewById(R.id.iv_work_edit));
        Intent editor = started(RichEditorActivity.class);
        assertEquals("W-2", editor.getStringExtra("workCode"));
        assertEquals("C-CN7", editor.getStringExtra("courseCode"));

        // the editor keeps a draft and tells the detail to reload: the draft opens in the editor
        Home.draft("M-1", "u-zhang", "春天的草稿");
        // Posts the UpdateEvent the editor would post; idle(600) gives the detail time to reload
        // before the count goes from 1 to 2.
        RxBus.getInstance().post(new UpdateEvent(true, true));
        AppDriver.idle(600);
        assertEquals("我的作品(2)", AppDriver.text(detail, R.id.tv_mine_work));
        AppDriver.tap(work(detail, 0));
        // A draft row opens EditWorkActivity with the draft as a serializable MineWorkModel rather
        // than with a work code.
        assertEquals("春天的草稿", ((MineWorkModel) started(EditWorkActivity.class).getSerializableExtra("mineWorkModel")).getStudentWorkName());

        // several works allowed, a draft of the mission on the phone: my rich-text work from the server is edited
        CoStudentWork wisteria = new CoStudentWork();
        // Builds a rich-text work for mission M-2 in course C-PLANT with reviewFlag 2 and adds it
        // on the server. Then a draft of the same mission is placed on the phone.
        wisteria.setUserId("u-zhang");
        wisteria.setStudentWorkName("紫藤花");
        wisteria.setCourseCode("C-PLANT");
        wisteria.setCatalogCode("M-2");
        wisteria.setContent("<p>紫藤花开了。</p>");
        wisteria.setReviewFlag(2);
        // The reply's data holds the code the server gave the new work, compared with the editor's
        // workCode below.
        JsonData added = AppDriver.await(o -> HttpClient.getInstance().addStudentWorkNew(o, wisteria));
        Home.draft("M-2", "u-zhang", "植物草稿");
        detail = Home.detail("M-2", "C-PLANT");
        // The row is found by its title 紫藤花 rather than by position, so the draft's place in the
        // list does not matter.
        AppDriver.tap(AppDriver.row(detail.getWindow().getDecorView(), "紫藤花", R.id.rl_detail_work).findViewById(R.id.iv_work_edit));
        assertEquals(added.getData(), started(RichEditorActivity.class).getStringExtra("workCode"));
    }
}
