/*
 * Robolectric tests of downloading a course from its detail screen, each starting from
 * Reading.fresh(). A finished download is read back through DataBaseTool as a DownCourseEntity
 * with its HtmlEntity chapters and ResourceEntity files, and checked against the pages' rewritten
 * sources, the files on disk and the completion notification. Other tests hold the server object's
 * lock with synchronized so replies wait. That pins the course in a given state while the download
 * button is tapped, and each tap's toast is checked. Download status is 1 once downloaded, -1
 * after stopDownCourse and 2 after resuming.
 */
package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.DataCommon;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.down.ui.DownManageActivity;
import com.drarorel.stuEduApp.down.util.DownloadManagerImpl;
import com.drarorel.stuEduApp.ui.classes.NationClassDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Download a course from its detail screen, and the states the download button answers to. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {

    /**
     * Each test begins from Reading.fresh(), so no course from an earlier test is in the database.
     */
    @Before
    public void fresh() throws Exception {
        Reading.fresh();
    }

    @Test
    public void downloadStoresChaptersAndFiles() throws Exception {
        Activity detail = Reading.nationDetail();
        Reading.download(detail, Reading.COURSE);
        // Starting a download opens the download manager screen.
        assertEquals(DownManageActivity.class.getName(), Reading.started().getComponent().getClassName());

        DownCourseEntity course = Reading.course();
        assertTrue(Reading.downloaded(Reading.COURSE));
        assertEquals(1, course.getDownStatus());
        assertEquals(Reading.NAME, course.getCourseName());
        List<HtmlEntity> pages = DataBaseTool.queryHtml(course);
        List<String> names = new ArrayList<>();
        for (HtmlEntity page : pages) {
            names.add(page.getHtmlName());
            // No page may keep the video placeholder or any src pointing to the network, so every
            // embedded file must point to a local copy.
            assertFalse(page.getContent(), page.getContent().contains("video_fake_img") || page.getContent().contains("src=\"http"));
        }
        // Chapters come back in catalogue order: the unit heading and then its two lessons.
        assertEquals(List.of("第一单元 四季之美", "1 春", "2 济南的冬天"), names);
        // the encrypted video placeholder became a video of the local file, the document one a link with its icon
        assertTrue(pages.get(1).getContent(), pages.get(1).getContent().matches("(?s).*<video src=\"file://[^\"]*reading\\.mp4\".*"));
        assertTrue(pages.get(1).getContent(), pages.get(1).getContent().matches("(?s).*<img src=\"file://[^\"]*spring\\.png\".*"));
        assertTrue(pages.get(2).getContent(), pages.get(2).getContent().matches("(?s).*<img [^>]*src=\"file://[^\"]*icon_docx\\.gif\".*学习指南\\.docx.*"));
        // The document link keeps its online-view parameters, with the ampersand escaped as &amp;
        // in the stored HTML.
        assertTrue(pages.get(2).getContent(), pages.get(2).getContent().contains("filecode=F-DOC&amp;Type=mobile"));

        // each file once, under its own id, written and marked done
        List<ResourceEntity> files = DataBaseTool.searchResEntity(course);
        // Three rows and three distinct resource ids together show that no file was stored twice.
        Set<Long> ids = new HashSet<>();
        for (ResourceEntity file : files) {
            ids.add(file.getResid());
            // Every file row must reach download state 6 and have a non-empty file at its path and
            // name.
            assertEquals(6, file.getDownState());
            assertTrue(new File(file.getResPath(), file.getResName()).length() > 0);
        }
        assertEquals(3, files.size());
        assertEquals(3, ids.size());
        // allFileSize holds a count of files, 3 here, not a size in bytes.
        assertEquals(3, course.getAllFileSize());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The completion text is read from the notification posted under id 3.
        assertEquals(Reading.NAME + "已经下载完毕", shadowOf(shadowOf(nm).getNotification(3)).getContentText());

        // A second tap on a finished course only shows the toast; nothing is queued again.
        AppDriver.tap(detail.findViewById(R.id.tv_details_download));
        assertEquals("该课程已经下载", Reading.toast());
    }

    /** Download tapped before the course's details have arrived asks for a refresh and stores nothing. */
    @Test
    public void downloadBeforeTheDetailsAsksForARefresh() throws Exception {
        // Opens the detail directly with its lessonId extra rather than through
        // Reading.nationDetail, so the tap can come before the details arrive.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NationClassDetailActivity.class)
                .putExtra("lessonId", Reading.COURSE);
        // The detail opens and the tap happens while the lock is held, so the tap comes before the
        // course details.
        synchronized (AppDriver.server()) { // the details have not arrived
            Activity detail = AppDriver.open(open);
            AppDriver.tap(detail.findViewById(R.id.tv_details_download));
        }
        // Idling after the lock is released lets the queued work run before the toast and database
        // are checked; no course row may exist.
        AppDriver.idle(600);
        assertEquals("请刷新获取数据", Reading.toast());
        assertNull(DataBaseTool.queryCourse(Reading.COURSE));
    }

    /** While the files are downloading the button says so; a course paused in the manager resumes from here and finishes. */
    @Test
    public void downloadingAndPausedStates() throws Exception {
        Activity detail = Reading.nationDetail();
        detail.findViewById(R.id.tv_details_download).performClick();
        assertEquals("开始下载", Reading.toast());
        // Waits until the files are queued before holding the lock, so the course is mid-download
        // when the button is tapped.
        Reading.untilFilesQueued();
        synchronized (AppDriver.server()) { // the server answers nothing meanwhile: the files stay pending
            AppDriver.tap(detail.findViewById(R.id.tv_details_download));
            assertEquals("该课程正在下载", Reading.toast());
            // Stops the course the way pausing does, which sets its status to -1; a tap on the
            // detail's button then resumes it with status 2.
            DownloadManagerImpl.getInstance().stopDownCourse(Reading.course());
            assertEquals(-1, Reading.course().getDownStatus());
            AppDriver.tap(detail.findViewById(R.id.tv_details_download));
            assertEquals("开始下载", Reading.toast());
            assertEquals(2, Reading.course().getDownStatus());
        }
        // Polls for at most 50 rounds of 100 ms idle once the lock is released.
        for (int i = 0; i < 50 && !Reading.downloaded(Reading.COURSE); i++) {
            AppDriver.idle(100);
        }
        assertTrue(Reading.downloaded(Reading.COURSE));
        // The resumed download must still rewrite every page to local sources and finish every
        // file at state 6.
        for (HtmlEntity page : DataBaseTool.queryHtml(Reading.course())) {
            assertFalse(page.getContent(), page.getContent().contains("src=\"http"));
        }
        for (ResourceEntity file : DataBaseTool.searchResEntity(Reading.course())) {
            assertEquals(6, file.getDownState());
        }
    }

    /** A school course whose catalogue has one chapter downloads too, and is stored as a school course. */
    @Test
    public void schoolCourseWithOneChapter() throws Exception {
        // The school course is opened through Reading.detail and downloaded under its code
        // C-PLANT.
        Reading.download(Reading.detail(1, "校园植物观察"), "C-PLANT");
        DownCourseEntity course = DataBaseTool.queryCourse("C-PLANT");
        assertTrue(Reading.downloaded("C-PLANT"));
        // It is stored with the school course type, one chapter and three file rows.
        assertEquals(DataCommon.TYPE_SCHOOL, course.getCourseType());
        assertEquals(1, DataBaseTool.queryHtml(course).size());
        assertEquals(3, DataBaseTool.searchResEntity(course).size());
    }
}
