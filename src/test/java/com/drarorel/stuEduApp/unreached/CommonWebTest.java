/*
 * Opens the generic web page the way its actionStart opens it, then drives the page's JavaScript
 * bridge as the page script would. The bridge object is read from the shadow web view under the
 * name it was registered with, and its methods are invoked reflectively. The checks cover the
 * loaded URL and user agent, the loading dialog that stays up until the page calls hideLoading,
 * the file-viewer screen the bridge starts, and the page closing itself.
 */
package com.drarorel.stuEduApp.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.notification.CommonWebActivity;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/** The generic web page with its JavaScript bridge, opened as its actionStart opens it. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebTest {

    /**
     * Finds the bridge method whose parameters are all Strings, one per argument, makes it
     * callable whatever its access, invokes it and then idles so any work it posts to the main
     * thread runs before the next assertion.
     */
    private static void call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
        AppDriver.idle(0);
    }

    @Test
    public void pageLoadsAndItsBridgeOpensFilesAndGoesBack() throws Exception {
        String base = AppDriver.server().getBaseUrl();
        String url = base + "/CoEduMobile/community/index?userID=u-zhang&unitID=org-1";
        // its callers are screens: started from one
        CommonWebActivity.actionStart(Robolectric.setupActivity(Activity.class), "问答社区", url);
        Activity page = AppDriver.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The page's web view wraps a platform WebView, and the shadow is taken of that inner
        // view.
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.web_view_common)).getView();
        ShadowWebView web = shadowOf(view);
        assertEquals(url, web.getLastLoadedUrl());
        // The screen appends its own marker to the user agent string.
        assertTrue(view.getSettings().getUserAgentString().endsWith("#educnki/Android#"));

        Object bridge = web.getJavascriptInterface("jsContralAndr");
        // The loading dialog the page shows is still up until the bridge's hideLoading is called.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        call(bridge, "hideLoading");
        assertFalse(loading.isShowing());

        String file = base + "/files/F-DOC1/plan.docx";
        // showFile takes type, title and URL in that order and starts the cache viewer with them
        // as the resType, title and url extras.
        call(bridge, "showFile", "docx", "学习计划", file);
        Intent cache = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebCacheActivity.class.getName(), cache.getComponent().getClassName());
        assertEquals(file, cache.getStringExtra("url"));
        assertEquals("docx", cache.getStringExtra("resType"));
        assertEquals("学习计划", cache.getStringExtra("title"));

        // messageGoBack finishes the page.
        call(bridge, "messageGoBack");
        assertTrue(page.isFinishing());
    }
}
