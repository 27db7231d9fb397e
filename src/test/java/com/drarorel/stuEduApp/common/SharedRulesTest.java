/*
 * Exercises shared pieces under Robolectric: NetProgressSubscriber's cache and error handling
 * through a recording listener, PermissionHelper's all-or-nothing answer, JsoupUtil on a page from
 * the replacement server, and DataBaseTool's course and chapter storage. The subscriber test
 * builds its cache state step by step, so its steps must keep their order.
 */
package com.drarorel.stuEduApp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.base.MyApplication;
import com.drarorel.stuEduApp.common.http.net.NetBase;
import com.drarorel.stuEduApp.common.http.net.NetBufferConfig;
import com.drarorel.stuEduApp.common.http.net.NetDialogConfig;
import com.drarorel.stuEduApp.common.http.net.NetProgressSubscriber;
import com.drarorel.stuEduApp.common.http.net.NetResponseListener;
import com.drarorel.stuEduApp.db.BufferResulte;
import com.drarorel.stuEduApp.db.DataBaseTool;
import com.drarorel.stuEduApp.db.DownCourseEntity;
import com.drarorel.stuEduApp.db.HtmlEntity;
import com.drarorel.stuEduApp.utils.JsoupUtil;
import com.drarorel.stuEduApp.utils.PermissionHelper;
import com.google.gson.JsonSyntaxException;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The rules of the shared classes that every job rests on. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /** Records what a NetProgressSubscriber hands on. */
    static class Recorder implements NetResponseListener<String>, NetBase {
        /**
         * Each callback appends one tagged string, so a whole run compares as a single list text.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds the disposables the subscriber registers. A size of 1 after onSubscribe and 0
         * after onComplete shows that one is registered and then released.
         */
        final List<Disposable> queue = new ArrayList<>();

        public void onComplete() {
            events.add("complete");
        }

        public void onError(Throwable e) {
            events.add("error:" + e.getMessage());
        }

        public void onSucceed(String result, String desc) {
            // The result bad throws the way a failed parse would, so the subscriber's handling of
            // a parse failure can be seen.
            if (result.equals("bad")) {
                throw new JsonSyntaxException("bad");
            }
            events.add("ok:" + result);
        }

        public void onCookieSucceed(String cached, String key) {
            events.add("cached:" + cached);
        }

        public void netGc() {
        }

        public boolean addRequestQueue(Disposable d) {
            return queue.add(d);
        }

        public void removeRequestQueue(Disposable d) {
            queue.remove(d);
        }
    }

    /**
     * FORBID_LOADING keeps any dialog out, and seconds is how long a cached reply counts as fresh.
     * onSubscribe is called at once, as a stream would, so the request is registered with the
     * queue.
     */
    private static NetProgressSubscriber<String> subscriber(Recorder r, String key, NetBufferConfig buffer, int seconds) {
        NetProgressSubscriber<String> s = new NetProgressSubscriber<>(r, key, NetDialogConfig.FORBID_LOADING, buffer, seconds, r);
        s.onSubscribe(Disposables.empty());
        return s;
    }

    @Test
    public void subscriberServesFreshCacheStoresRepliesAndPassesErrorsOn() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Recorder r = new Recorder();
        // A reply under key k is handed on and stored in the cache.
        subscriber(r, "k", NetBufferConfig.NORMAL_BUFFER, 60).onNext("\"one\"");
        assertEquals("[ok:\"one\"]", r.events.toString());

        r = new Recorder();
        NetProgressSubscriber<String> s = subscriber(r, "k", NetBufferConfig.NORMAL_BUFFER, 60);
        assertEquals(1, r.queue.size());
        s.onComplete();
        assertEquals(0, r.queue.size());
        // The stored reply comes back JSON-encoded once more: "one" in quotes is served as
        // "\"one\"".
        assertEquals("cached:\"\\\"one\\\"\"", r.events.get(0));

        // This entry was stored 61000 ms ago, one second past the 60-second life, so it is not
        // served.
        app.getDaoSession().getBufferResulteDao().insertOrReplace(new BufferResulte("old", "\"x\"", System.currentTimeMillis() - 61000));
        r = new Recorder();
        subscriber(r, "old", NetBufferConfig.NORMAL_BUFFER, 60);
        // UN_BUFFER skips the cache even though k is fresh.
        subscriber(r, "k", NetBufferConfig.UN_BUFFER, 60);
        assertTrue(r.events.isEmpty());

        subscriber(r, "k", NetBufferConfig.UN_BUFFER, 60).onNext("bad");
        // The exception thrown in onSucceed reaches onError with the parse-error text in place of
        // its own message.
        assertEquals("[error:" + app.getString(R.string.Parse_Error_Hint) + "]", r.events.toString());
    }

    @Test
    public void permissionHelperGrantsOnlyWhenEveryPermissionIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        PermissionHelper helper = new PermissionHelper(activity);
        helper.requestPermissions("请授予权限", new PermissionHelper.PermissionListener() {
            public void doAfterGrand(String... permission) {
                answers.add("granted " + permission.length);
            }

            public void doAfterDenied(String... permission) {
                answers.add("denied " + String.join(",", permission));
            }
        }, "a", "b");
        // The helper asks through the activity, so the request code is read back from Robolectric.
        int code = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] asked = {"a", "b"};
        helper.handleRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // One denial turns the answer into denied, naming only the permission that was refused.
        helper.handleRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A result for another request code is dropped.
        helper.handleRequestPermissionsResult(code + 1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[granted 2, denied b]", answers.toString());
    }

    @Test
    public void chapterPlaceholderEncryptedByTheServerIsDecrypted() throws Exception {
        // server() starts the replacement server, and the page is then read with a plain URL
        // connection rather than through the app's HTTP clients.
        String base = AppDriver.server().getBaseUrl();
        String html;
        try (InputStream in = new URL(base + "/CoEduMobile/share/ShareContent?type=1&code=CA-1-1").openStream()) {
            html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(html.contains("video_fake_img"));
        String out = JsoupUtil.findAllByClass(RuntimeEnvironment.getApplication(), html, "video_fake_img");
        // The placeholder elements become a video tag carrying F-VIDEO; the page text serves as
        // the assertion message.
        assertTrue(out, out.contains("<video"));
        assertTrue(out, out.contains("F-VIDEO"));
    }

    @Test
    public void downloadedCourseKeepsItsChapters() {
        // The course is stored first, and each chapter is then linked to it.
        DownCourseEntity course = new DownCourseEntity(7, 2, 0, "植物", "C-PLANT", false, 0, "", 2, "", "", "", 0, "", "", "");
        DataBaseTool.insertCourse(course);
        DataBaseTool.insertDownloadHtml(course, new HtmlEntity(71, 0, 0, "第一章", false, 7, "CA-1", "", "<p>1</p>", 1, 0));
        DataBaseTool.insertDownloadHtml(course, new HtmlEntity(72, 0, 0, "第二章", false, 7, "CA-2", "", "<p>2</p>", 2, 0));
        // Both chapters come back, the second one in second place, with its HTML content kept.
        List<HtmlEntity> chapters = DataBaseTool.queryHtml(DataBaseTool.queryCourse("C-PLANT"));
        assertEquals(2, chapters.size());
        assertEquals("<p>2</p>", chapters.get(1).getContent());
        // Deleting by id 7 removes the course, so its code then finds nothing.
        DataBaseTool.deleteCourseEntity(7);
        assertNull(DataBaseTool.queryCourse("C-PLANT"));
    }
}
