/*
 * Robolectric test of a course chapter opened with "start learning" from the course detail. The
 * web view must load the server's share page for the first chapter, which the test reads over HTTP
 * itself. The shadow WebView only records the URL, and the test needs the HTML to check its text
 * and pull out a bridge call. The JavaScript bridge registered as "jsContralAndr" is then fetched
 * from the shadow and its methods are called directly. The progress dialog, the started Intent,
 * toasts, the popup and the page finishing are checked after the calls.
 */
package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.imgwork.activity.ImgStuWorkActivity;
import com.drarorel.stuEduApp.ui.web.CourseDetailActivity;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;
import com.drarorel.stuEduApp.ui.work.activity.LocalWebActivity;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A catalogue item in the course web page, and what its JavaScript bridge does. */
@RunWith(RobolectricTestRunner.class)
public class CourseWebPageTest {

    @Before
    public void fresh() throws Exception {
        Reading.fresh();
    }

    /**
     * Checks that the Intent the app last started targets the given activity and carries the given
     * string under the given extra key.
     */
    static void assertOpens(Class<?> screen, String extra, String value) {
        Intent next = Reading.started();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(extra));
    }

    @Test
    public void chapterPageAndBridge() throws Exception {
        Activity detail = Reading.nationDetail();
        AppDriver.tap(detail.findViewById(R.id.tv_detail_ensure)); // start learning: the first chapter
        Activity page = AppDriver.open(Reading.started());
        // The progress dialog is showing while the page loads; it closes only after hideLoading
        // below.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // the page is the server's share page of that chapter
        ShadowWebView web = shadowOf((WebView) ((CustomActionWebView) page.findViewById(R.id.tx_webview)).getView());
        String base = AppDriver.server().getBaseUrl();
        // The URL carries the course code, type=1, the first chapter's catalogue code CA-1-1 and
        // isShareWork=0.
        assertEquals(base + "/CoEduMobile/share/ShareContent?courseCode=C-CN7&type=1&code=CA-1-1&isShareWork=0", web.getLastLoadedUrl());
        String html;
        try (InputStream in = new URL(web.getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page text is passed as the failure message, so a mismatch shows what the server
        // returned.
        assertTrue(html, html.contains("<title>1 春</title>") && html.contains("有感情地朗读课文") && html.contains("jsContralAndr.hideLoading()"));

        // the bridge: the calls the page makes, and the others it offers
        CourseDetailActivity.JavaScriptInterface js = (CourseDetailActivity.JavaScriptInterface) web.getJavascriptInterface("jsContralAndr");
        // hideLoading runs on a separate thread and get() waits for it. idle(0) then runs the
        // main-thread work it posted, after which the dialog must be closed.
        FutureTask<Void> hide = new FutureTask<>(js::hideLoading, null); // on the bridge's own thread, as the page calls it
        new Thread(hide).start();
        hide.get();
        AppDriver.idle(0);
        assertFalse(progress.isShowing());
        // Extracts the first openStuWork(number,'code') call written in the page and replays it
        // with the same arguments.
        Matcher work = Pattern.compile("jsContralAndr\\.openStuWork\\((\\d+),'([^']+)'\\)").matcher(html);
        assertTrue(html, work.find());
        js.openStuWork(Integer.parseInt(work.group(1)), work.group(2));
        // That call opens LocalWebActivity, while a call with 1 and W-3 opens ImgStuWorkActivity.
        assertEquals(LocalWebActivity.class.getName(), Reading.started().getComponent().getClassName());
        js.openStuWork(1, "W-3");
        assertEquals(ImgStuWorkActivity.class.getName(), Reading.started().getComponent().getClassName());
        js.showImage(base + "/files/F-IMG1/spring.png");
        // Pictures, office files and links all open WebCacheActivity. The url extra for a picture,
        // and resType "docx" or "online" for the other two, tell them apart.
        assertOpens(WebCacheActivity.class, "url", base + "/files/F-IMG1/spring.png");
        js.showFile("学习指南", base + "/files/F-DOC/x.docx", "docx");
        assertOpens(WebCacheActivity.class, "resType", "docx");
        js.showLink("学习指南", base + "/OnlineEditor/view?filecode=F-DOC");
        assertOpens(WebCacheActivity.class, "resType", "online");

        js.getAudioInfo("课文朗读", base + "/files/F-AUDIO/a.mp3"); // no overlay permission yet
        // With no overlay permission yet, the audio call only shows a toast and starts the system
        // screen that grants that permission.
        assertEquals("当前无权限，请授权", Reading.toast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Reading.started().getAction());
        AppDriver.idle(600);
        js.shareCatalog("CA-1-1", "1 春", web.getLastLoadedUrl(), "有感情地朗读课文");
        // Sharing a chapter shows a popup window.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        AppDriver.idle(600);
        // goBack with an empty string and 1 finishes the chapter page.
        js.goBack("", 1);
        assertTrue(page.isFinishing());
    }
}
