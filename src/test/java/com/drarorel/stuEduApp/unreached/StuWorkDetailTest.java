/*
 * Tests StuWorkDetailActivity by starting it through its actionStart from a blank activity, then
 * opening the intent that call produced. Once open, the web detail page is fetched straight from
 * the test server to check its content. The first test uses edit code 2: it follows the page's
 * .docx link through the WebViewClient to the online viewer, then taps the "edit" action, which
 * opens RichEditorActivity and finishes the detail. The second test uses edit code 1: the action
 * shares through a popup, and an unknown work shows the error toast both when loading and when the
 * action is tapped.
 */
package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.tap;
import static com.drarorel.stuEduApp.unreached.Unreached.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.editnote.RichEditorActivity;
import com.drarorel.stuEduApp.ui.minework.StuWorkDetailActivity;
import com.drarorel.stuEduApp.widget.Actionbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A work's web detail: the share page, its office attachment, its comments, edit and share. */
@RunWith(RobolectricTestRunner.class)
public class StuWorkDetailTest {

    /**
     * Goes through actionStart so the extras are exactly those the app builds; the edit code
     * decides the right action's label, with 2 giving edit and 1 giving share in these tests.
     */
    private static Activity detail(String work, int editCode) throws Exception {
        StuWorkDetailActivity.actionStart(Robolectric.setupActivity(Activity.class), work, editCode);
        Activity detail = AppDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Lets any queued main-looper work run, such as the page's data request, before the caller
        // checks the screen.
        AppDriver.idle(0);
        return detail;
    }

    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void ownWorkPageOpensItsOfficeAttachmentAndGoesToTheEditor() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        String base = AppDriver.server().getBaseUrl();
        Activity detail = detail("WK-1", 2);
        WebView view = detail.findViewById(R.id.wv_detail);
        ShadowWebView web = shadowOf(view);
        assertEquals(base + "/CoEduMobile/share/StudentWork/WK-1", web.getLastLoadedUrl());
        String html = page(web.getLastLoadedUrl());
        // Captures the href value of the first link on the page that ends in .docx.
        Matcher link = Pattern.compile("href=\"([^\"]+\\.docx)\"").matcher(html);
        assertTrue(html, html.contains("叶片观察记录") && link.find());

        // In HTML the link is written with &amp; escapes, so it is decoded first. A true result
        // means the client handled the link itself rather than letting the WebView load it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link.group(1).replace("&amp;", "&")));
        AppDriver.idle(0);
        // The link was sent to the online viewer under the attachment's file code rather than
        // being downloaded.
        assertEquals(base + "/OnlineEditor/view?filecode=F-DOC2", web.getLastLoadedUrl());

        Actionbar bar = detail.findViewById(R.id.actionbar);
        assertEquals("编辑", bar.getmRightText().getText().toString());
        tap(bar.getmRightText());
        Intent editor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RichEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("WK-1", editor.getStringExtra("workCode"));
        // Going to the editor also closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sharedWorkShowsItsCommentsAndShares() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        Activity detail = detail("W-2", 1);
        String html = page(shadowOf((WebView) detail.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        assertTrue(html, html.contains("刘老师") && html.contains("结尾可以再写写你自己的感受。"));
        Actionbar bar = detail.findViewById(R.id.actionbar);
        assertEquals("分享", bar.getmRightText().getText().toString());
        tap(bar.getmRightText());
        // Sharing shows a popup rather than starting another screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // W-404 is a work the server does not have, so loading it produces the error toast.
        Activity missing = detail("W-404", 1);
        assertEquals("发生错误，请稍后重试！", toast());
        // The share action of the failed page shows the same toast again instead of a popup.
        tap(((Actionbar) missing.findViewById(R.id.actionbar)).getmRightText());
        assertEquals("发生错误，请稍后重试！", toast());
    }
}
