package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntityDao;
import com.drarorel.stuEduApp.db.ResourceEntity;
import com.drarorel.stuEduApp.db.ResourceEntityDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The download manager lists, pauses and resumes, and deletes by long press. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private static final String PLANT = "校园植物观察";

    @Before
    public void fresh() throws Exception {
        Reading.fresh();
    }

    /**
     * Starts a download from the course detail; returns the manager it opens once the chapters are stored
     * and the first of the three files is on the phone (the next one is asked for, the last one not yet).
     */
    static Intent downloadFromDetail(Activity detail, String code) throws Exception {
        detail.findViewById(R.id.tv_details_download).performClick();
        Intent manager = Reading.started();
        for (int i = 0; i < 8000 && (DataBaseTool.queryCourse(code) == null || DataBaseTool.queryCourse(code).getDownloadFileSize() == 0); i++) {
            Reading.step();
        }
        return manager;
    }

    /** The course's files that are on the phone, found where its chapters point. */
    static List<File> files(DownCourseEntity course) {
        List<File> files = Reading.files(course);
        files.removeIf(file -> !file.exists());
        return files;
    }

    static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_start)).getDrawable()).getCreatedFromResId();
    }

    static void confirmDelete(View row) {
        row.performLongClick();
        AppDriver.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该下载内容吗？", AppDriver.find(dialog.getWindow().getDecorView(), "确定删除该下载内容吗？").getText());
        AppDriver.tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("删除成功", Reading.toast());
    }

    /** Nothing of the course is left: neither its row nor its chapters nor its resources nor these files. */
    static void assertGone(DownCourseEntity course, List<File> files) {
        assertFalse(files.isEmpty());
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        assertNull(DataBaseTool.queryCourse(course.getCourseCode()));
        assertEquals(0, DataBaseTool.mHtmlEntityDao.queryBuilder().where(HtmlEntityDao.Properties.ClassId.eq(course.getCourseid())).count());
        assertEquals(0, DataBaseTool.mDownloadResourceDao.queryBuilder().where(ResourceEntityDao.Properties.Classid.eq(course.getCourseid())).count());
    }

    /** The school course's one chapter: a picture, a link that names its file after "=", another picture. */
    @Test
    public void listPauseResumeAndDelete() throws Exception {
        Activity detail = Reading.detail(1, PLANT);
        Intent intent = downloadFromDetail(detail, "C-PLANT");
        Activity manager;
        synchronized (AppDriver.server()) { // the server answers nothing meanwhile: the files stay pending
            manager = AppDriver.open(intent);
            List<String> texts = AppDriver.visibleTexts(manager);
            assertTrue(texts.toString(), texts.containsAll(List.of("下载管理", "下载中", "已下载", PLANT)));
            assertTrue(texts.toString(), texts.contains("1/3个文件") || texts.contains("2/3个文件"));
            View downing = manager.findViewById(R.id.rv_downing);
            View row = AppDriver.row(downing, PLANT, R.id.rl_downing_layout);
            assertEquals(R.drawable.person_begin, icon(row));

            AppDriver.tap(row);
            assertEquals(-1, DataBaseTool.queryCourse("C-PLANT").getDownStatus());
            AppDriver.idle(1000);
            row = AppDriver.row(downing, PLANT, R.id.rl_downing_layout);
            assertEquals(R.drawable.person_stop, icon(row));
            AppDriver.tap(row);
            assertEquals(2, DataBaseTool.queryCourse("C-PLANT").getDownStatus());

            // paused, then started again from the course detail: the chapter, parsed again, keeps a row for each of its three files
            AppDriver.tap(row);
            detail.findViewById(R.id.tv_details_download).performClick();
            DownCourseEntity course = DataBaseTool.queryCourse("C-PLANT");
            assertEquals(2, course.getDownStatus());
            assertEquals(3, course.getAllFileSize());
            assertEquals(3, DataBaseTool.mDownloadResourceDao.queryBuilder().where(ResourceEntityDao.Properties.Classid.eq(course.getCourseid())).list()
                    .stream().map(ResourceEntity::getResUrl).distinct().count());
        }
        for (int i = 0; i < 50 && !Reading.downloaded("C-PLANT"); i++) {
            AppDriver.idle(100);
        }
        AppDriver.idle(1000);
        assertEquals("暂无下载中任务", AppDriver.find(manager.findViewById(R.id.rv_downing).getRootView(), "暂无下载中任务").getText());
        ((TabLayout) manager.findViewById(R.id.tab_classes)).getTabAt(1).select();
        AppDriver.idle(0);
        View downed = manager.findViewById(R.id.rv_downed);
        DownCourseEntity course = DataBaseTool.queryCourse("C-PLANT");
        List<File> files = files(course);
        assertEquals(3, files.size());
        confirmDelete(AppDriver.row(downed, PLANT, R.id.rl_nation_item));
        assertGone(course, files);
        assertEquals("暂无已下载任务", AppDriver.find((View) downed.getParent(), "暂无已下载任务").getText());
    }

    /** Of two courses in the list, the one that finishes while the other is paused shows as downloaded at once. */
    @Test
    public void aCourseFinishingBesideAPausedOneShowsAsDownloaded() throws Exception {
        Intent intent = downloadFromDetail(Reading.detail(1, PLANT), "C-PLANT");
        Activity manager;
        synchronized (AppDriver.server()) {
            manager = AppDriver.open(intent);
            AppDriver.tap(AppDriver.row(manager.findViewById(R.id.rv_downing), PLANT, R.id.rl_downing_layout));
        }
        Reading.nationDetail().findViewById(R.id.tv_details_download).performClick();
        Reading.untilFilesQueued();
        synchronized (AppDriver.server()) {
            AppDriver.idle(1000); // both courses listed
        }
        for (int i = 0; i < 20000 && !Reading.downloaded(Reading.COURSE); i++) {
            Reading.step();
        }
        ((TabLayout) manager.findViewById(R.id.tab_classes)).getTabAt(1).select();
        AppDriver.idle(0);
        assertNotNull(AppDriver.find(manager.findViewById(R.id.rv_downed), Reading.NAME));
        assertNull(AppDriver.find(manager.findViewById(R.id.rv_downed), PLANT));
    }

    /** A course deleted while it downloads stops downloading and leaves nothing behind. */
    @Test
    public void deleteWhileDownloading() throws Exception {
        Intent intent = downloadFromDetail(Reading.nationDetail(), Reading.COURSE);
        DownCourseEntity course;
        List<File> files;
        Activity manager;
        synchronized (AppDriver.server()) {
            manager = AppDriver.open(intent);
            course = Reading.course();
            files = files(course);
            confirmDelete(AppDriver.row(manager.findViewById(R.id.rv_downing), Reading.NAME, R.id.rl_downing_layout));
        }
        AppDriver.idle(1000);
        assertGone(course, files);
        assertTrue(AppDriver.visibleTexts(manager).contains("暂无下载中任务"));
    }
}
