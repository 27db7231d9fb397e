package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.BaseActivity;
import com.drarorel.stuEduApp.ui.web.WebCacheActivity;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.PrefUtils;
import com.drarorel.stuEduApp.widget.CustomActionWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** An attachment opened from a course page: a web page, an office file, a video, a picture. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentTest {
    private String base;

    @Before
    public void fresh() throws Exception {
        Reading.fresh();
        base = AppDriver.server().getBaseUrl();
    }

    static Activity open(String url) throws Exception {
        WebCacheActivity.actionStart(Reading.host(), url);
        Activity screen = AppDriver.open(Reading.started());
        AppDriver.idle(500);
        return screen;
    }

    static String loaded(Activity screen) {
        return shadowOf((WebView) ((CustomActionWebView) screen.findViewById(R.id.vw_cache)).getView()).getLastLoadedUrl();
    }

    @Test
    public void webPageOfficeFileVideoAndPicture() throws Exception {
        String url = base + "/OnlineEditor/view?filecode=F-DOC";
        Activity page = open(url);
        assertTrue(AppDriver.visibleTexts(page).contains("附件详情"));
        assertEquals(url, loaded(page));

        // an office file is downloaded into the web cache under its own name, then given to the file reader
        url = base + "/files/F-DOC/%E5%AD%A6%E4%B9%A0%E6%8C%87%E5%8D%97.docx";
        Activity office = open(url);
        File doc = new File(FileUtils.getWebCachePath(), "学习指南.docx");
        assertTrue(doc.length() > 0);
        assertEquals("学习指南.docx", PrefUtils.get(office, url, "abc"));
        assertNull(loaded(office));

        // a video goes to the video player, not into the page
        assertNull(loaded(open(base + "/files/F-VIDEO/reading.mp4")));

        // a picture is shown zoomable, and saved to the gallery from the title bar
        Activity picture = open(base + "/files/F-IMG1/spring.png");
        assertEquals(View.GONE, picture.findViewById(R.id.vw_cache).getVisibility());
        assertEquals(View.VISIBLE, picture.findViewById(R.id.iv_pic).getVisibility());
        assertNotNull(((ImageView) picture.findViewById(R.id.iv_pic)).getDrawable());
        AppDriver.tap(((BaseActivity<?>) picture).getActionbar().getRightImg());
        AppDriver.idle(500);
        assertEquals("已将图片保存到相册", Reading.toast());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "spring.png").exists());
    }
}
