/*
 * Opens each kind of single-work viewer (image, office file and local web page) from a bare host
 * and checks what it shows, what it changes on the server and where its buttons lead. After each
 * action, Works.onServer re-reads the work, so reads, likes, ReviewFlag and deletion are checked
 * where the server stores them, not only on screen. Two helpers, image and office, open a fresh
 * viewer, because edit and delete finish the current one. One test holds the monitor of
 * AppDriver.server() while opening a screen, so that, as its inline comment says, the details have
 * not arrived when the first tap happens. page stands in for the WebView's load so that the local
 * page's JavaScript calls can be checked.
 */
package com.drarorel.stuEduApp.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.imgwork.activity.OfficeStuWorkActivity;
import com.drarorel.stuEduApp.ui.minework.model.WorkDetailModel;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The screens that show one work, opened with the intents the works tab builds. */
@RunWith(RobolectricTestRunner.class)
public class WorkViewersTest {
    /**
     * The application context, used to read index.html from the assets.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void fresh() throws Exception {
        AppDriver.server();
        AppDriver.signIn("zhangsan", "123456");
    }

    /**
     * Opens the image viewer for WK-4 with an empty second argument and waits for its details.
     */
    private Activity image() throws Exception {
        ImgStuWorkActivity.actionStart(Works.host(), "WK-4", "");
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        return screen;
    }

    /** Share tapped before the work's details have arrived waits for them instead of failing. */
    @Test
    public void imageWorkShareBeforeTheDetails() throws Exception {
        ImgStuWorkActivity.actionStart(Works.host(), "WK-4", "");
        Activity screen;
        synchronized (AppDriver.server()) { // the details have not arrived
            screen = AppDriver.open(Works.started());
            // This tap comes before any details exist and must not crash. After the lock is
            // released and the screen idles, a second tap gets the usual refusal toast, which
            // shows the screen kept working.
            AppDriver.tap(screen.findViewById(R.id.iv_img_work_share));
        }
        AppDriver.idle(600);
        AppDriver.tap(screen.findViewById(R.id.iv_img_work_share));
        assertEquals("只有已通过作品才能分享", Works.toast());
    }

    @Test
    public void imageWorkShowsItsPicturesCountsTheViewLikesAndIsEditedOrDeletedByItsAuthor() throws Exception {
        // The server's read count before opening. Opening the viewer must add exactly one, checked
        // after the text asserts.
        int reads = (int) Works.onServer("WK-4").getScanCount();
        Activity screen = image();
        View root = screen.getWindow().getDecorView();
        // The two pictures give the pager two pages, and the counter starts at "1/2".
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.preview_pager)).getAdapter().getCount());
        assertEquals("1/2", AppDriver.text(root, R.id.tv_img_num_progress));
        assertEquals("梧桐叶", AppDriver.text(root, R.id.tv_img_word_content));
        assertEquals("张三(组长)", AppDriver.text(root, R.id.tv_img_work_author));
        assertEquals("【指导教师：刘老师】", AppDriver.text(root, R.id.tv_img_word_read_teacher));
        assertEquals(reads + 1, (int) Works.onServer("WK-4").getScanCount());

        // Like toggles: the first tap raises the server's count to 1, and the second brings it
        // back to 0.
        AppDriver.tap(screen.findViewById(R.id.iv_img_work_like));
        assertEquals("点赞成功", Works.toast());
        assertEquals(1, (int) Works.onServer("WK-4").getPraiseCount());
        AppDriver.tap(screen.findViewById(R.id.iv_img_work_like));
        assertEquals("取消点赞", Works.toast());
        assertEquals(0, (int) Works.onServer("WK-4").getPraiseCount());

        // WK-4 is not passed, so sharing is refused.
        AppDriver.tap(screen.findViewById(R.id.iv_img_work_share));
        assertEquals("只有已通过作品才能分享", Works.toast());

        // Re-edit passes the whole detail model to UploadImgActivity and finishes the viewer.
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_recomment));
        Intent edit = Works.started();
        assertEquals("UploadImgActivity", Works.screen(edit));
        assertEquals("WK-4", ((WorkDetailModel) edit.getSerializableExtra("workDetailModel")).getStudentWorkCode());
        assertTrue(screen.isFinishing());

        // A new viewer is needed because the old one finished. onServer returns null here because
        // the server no longer answers with code 200 for WK-4.
        screen = image();
        AppDriver.tap(screen.findViewById(R.id.iv_img_work_delete));
        Works.answerDialog(true);
        assertEquals("删除作品成功", Works.toast());
        assertTrue(screen.isFinishing());
        assertNull(Works.onServer("WK-4"));
    }

    /**
     * Opens the office viewer for WK-5 with an empty second argument and waits for its details.
     */
    private Activity office() throws Exception {
        OfficeStuWorkActivity.actionStart(Works.host(), "WK-5", "");
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        return screen;
    }

    @Test
    public void officeWorkShowsItsFileLikesAndIsEditedOrDeletedByItsAuthor() throws Exception {
        Activity screen = office();
        View root = screen.getWindow().getDecorView();
        assertEquals("花期记录", AppDriver.text(root, R.id.tv_stu_work_title));
        assertEquals("指导教师：刘老师", AppDriver.text(root, R.id.tv_evaluate_teacher));
        RecyclerView files = screen.findViewById(R.id.rv_stuwork_offices);
        // An id of 0 taps the whole row. The file opens in WebCacheActivity, whose intent URI
        // carries the file code F-DOC2.
        Works.tapRow(files, "叶片观察记录.docx", 0);
        Intent file = Works.started();
        assertEquals("WebCacheActivity", Works.screen(file));
        assertTrue(file.toUri(0), file.toUri(0).contains("F-DOC2"));

        // actionbar_right_img2 is the like button here, and actionbar_right_img is delete.
        AppDriver.tap(screen.findViewById(R.id.actionbar_right_img2));
        assertEquals("点赞成功", Works.toast());
        assertEquals(1, (int) Works.onServer("WK-5").getPraiseCount());

        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_recomment));
        assertEquals("UploadWordActivity", Works.screen(Works.started()));
        assertTrue(screen.isFinishing());

        screen = office();
        AppDriver.tap(screen.findViewById(R.id.actionbar_right_img));
        Works.answerDialog(true);
        assertEquals("删除作品成功", Works.toast());
        assertNull(Works.onServer("WK-5"));
    }

    /**
     * Robolectric's WebView loads nothing, so onPageFinished is called by hand with the last
     * loaded URL. idle(0) then runs what the screen posts, after which the test expects the
     * getUserInfo call.
     */
    private static ShadowWebView page(Activity screen) {
        WebView web = screen.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        AppDriver.idle(0);
        return shadow;
    }

    @Test
    public void richTextWorkShowsInTheLocalPageWithAnnotationsAndIsWithdrawnOrReEdited() throws Exception {
        LocalWebActivity.actionStart(Works.host(), "W-2", 2, "C-CN7", 1015);
        Activity screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        ShadowWebView web = page(screen);
        assertEquals("file:///android_asset/index.html", web.getLastLoadedUrl());
        // The page receives the work code, the user id, the server's base URL and two true flags,
        // in that order.
        assertEquals("javascript:getUserInfo('W-2','u-zhang','" + AppDriver.server().getBaseUrl() + "',true,true)", web.getLastEvaluatedJavascript());
        // The mark button makes the page show its list of comments.
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_mark));
        assertEquals("javascript:showComList(true)", web.getLastEvaluatedJavascript());
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_recomment));
        Intent reEdit = Works.started();
        assertEquals("RichEditorActivity", Works.screen(reEdit));
        assertEquals("W-2", reEdit.getStringExtra("workCode"));

        // The page has the functions the screen calls, and asks the server for the work and its annotations.
        String html;
        // The asset is read as UTF-8 and searched literally, so renaming one of these functions or
        // endpoint paths fails the test.
        try (InputStream in = app.getAssets().open("index.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String f : new String[]{"function getUserInfo(", "function showComList(", "function saveCurSelect(", "function deleteComment(",
                "/CoEduMobile/StudentWork/GetStudentWork?", "/CoEduMobile/discuss/getdiscussList?"}) {
            assertTrue(f, html.contains(f));
        }

        // Waiting for review: withdrawn to a draft after the dialog, then edited.
        LocalWebActivity.actionStart(Works.host(), "WK-2", 0, "C-CN7", 1015);
        // WK-2 has ReviewFlag 0. Its re-edit asks for confirmation, withdraws the work so the
        // server flag becomes 99, then opens the editor.
        screen = AppDriver.open(Works.started());
        AppDriver.idle(600);
        AppDriver.tap(screen.findViewById(R.id.tv_stuwork_recomment));
        Works.answerDialog(true);
        assertEquals("撤回成功", Works.toast());
        assertEquals("RichEditorActivity", Works.screen(Works.started()));
        assertEquals(99, (int) Works.onServer("WK-2").getReviewFlag());
    }
}
