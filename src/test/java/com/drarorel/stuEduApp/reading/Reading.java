package com.drarorel.stuEduApp.reading;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.model.JsonList;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.ui.classes.model.ClassTypeModel;
import com.drarorel.stuEduApp.ui.home.activity.FragmentWrappterActivity;
import com.drarorel.stuEduApp.utils.MyTranceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Steps of the reading tests: the way to a course detail, taps, texts, and a whole course download. */
final class Reading {
    static final String COURSE = "C-CN7", NAME = "七年级语文（上）";
    private static final Pattern FILE_LINK = Pattern.compile("file://([^\"]+)");

    private Reading() {
    }

    /** The replacement server and a signed-in student. */
    static void fresh() throws Exception {
        AppDriver.signIn("zhangsan", "123456");
    }

    /** The course centre as the home screen opens it, then the national course 七年级语文（上）. */
    static Activity nationDetail() throws Exception {
        return detail(0, NAME);
    }

    /** The course centre as the home screen opens it, then the course of that name on that tab. */
    static Activity detail(int tab, String name) throws Exception {
        JsonList reply = AppDriver.await(o -> HttpClient.getInstance().enterLesson(o));
        @SuppressWarnings("unchecked")
        List<ClassTypeModel> types = MyTranceUtil.mapToBean(reply.getData(), ClassTypeModel.class);
        FragmentWrappterActivity.actionStart(host(), 2, types);
        Activity centre = AppDriver.open(started());
        ((TabLayout) centre.findViewById(R.id.tab_classes)).getTabAt(tab).select();
        AppDriver.idle(600);
        AppDriver.tap(AppDriver.row(centre.getWindow().getDecorView(), name, R.id.rl_nation_item));
        return AppDriver.open(started());
    }

    /**
     * Taps "download" on the course detail and runs the app until the course is downloaded; all the
     * while, a file that a chapter points to as downloaded must be on disk already.
     */
    static void download(Activity detail, String code) throws InterruptedException {
        detail.findViewById(R.id.tv_details_download).performClick();
        for (int i = 0; i < 20000 && !downloaded(code); i++) {
            step();
            for (File file : files(DataBaseTool.queryCourse(code))) {
                assertTrue(file.getPath(), file.length() > 0);
            }
        }
    }

    /** The files that the course's chapters point to (none before the course is stored). */
    static List<File> files(DownCourseEntity course) {
        List<File> files = new ArrayList<>();
        for (HtmlEntity page : course == null ? new ArrayList<HtmlEntity>() : DataBaseTool.queryHtml(course)) {
            Matcher link = FILE_LINK.matcher(page.getContent());
            while (link.find()) {
                files.add(new File(link.group(1)));
            }
        }
        return files;
    }

    static DownCourseEntity course() {
        return DataBaseTool.queryCourse(COURSE);
    }

    static boolean downloaded(String code) {
        return DataBaseTool.queryCourse(code) != null && DataBaseTool.queryCourse(code).getIsDownload();
    }

    /** Runs main-looper tasks one by one (letting the HTTP threads answer) until the course's files are queued. */
    static void untilFilesQueued() throws InterruptedException {
        for (int i = 0; i < 4000 && (course() == null || course().getAllFileSize() == 0); i++) {
            step();
        }
    }

    /** Runs the next main-looper task, or lets the HTTP threads work a little when none is due. */
    static void step() throws InterruptedException {
        if (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(5);
        } else {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** A screen to start others from, as the app's screens do (the application context may not start one). */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
