/*
 * Tests the main screen after a signed-in start through `Steps.main()`. It covers switching
 * between the four bottom-bar tabs, the double-Back exit, and the update check. The update check
 * runs on its own at start and by hand from the Mine tab. The version published on the test server
 * decides whether an `UpdateDialog` appears, and `downloadAndInstall` follows one dialog from its
 * download button to the installer intent. The server is reset before and after each test, and the
 * newer-version test republishes V2.5.0 when it ends.
 */
package com.drarorel.stuEduApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.widget.update.UpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** J5, J6, J7: the main screen's tabs, the update check at start and from Mine, double Back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    @After
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /** The class names of the fragments the user sees now. */
    static List<String> shown(Activity main) {
        // Collects the simple class names of visible fragments only, since hidden tab fragments
        // stay in the fragment manager.
        List<String> names = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                names.add(Steps.name(f));
            }
        }
        return names;
    }

    static ViewGroup bar(Activity main) {
        return main.findViewById(R.id.bottombar);
    }

    @Test
    public void fourTabsShowTheirFragmentsAndCourseTypesReachTheCoursesTab() throws Exception {
        Activity main = Steps.main();
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("首页", "课程", "作品", "我的")));
        assertEquals(List.of("HomeFragment"), shown(main));
        String[] tabs = {"HomeFragment", "MineClassesFragment", "WorkFragment", "MineFragment"};
        // The order 1, 2, 3, 0 visits every tab and ends back on home. Each tap must leave exactly
        // one fragment visible.
        for (int i : new int[]{1, 2, 3, 0}) {
            Steps.tap(bar(main).getChildAt(i));
            assertEquals(List.of(tabs[i]), shown(main));
        }
        Steps.tap(bar(main).getChildAt(1));
        // the courses tab names its course groups by the types from course/centerconfig
        assertTrue(AppDriver.visibleTexts(main).containsAll(List.of("国家课程", "校本课程")));
    }

    @Test
    public void secondBackWithinTwoSecondsClosesTheApp() throws Exception {
        Activity main = Steps.main();
        main.onBackPressed();
        // The first Back shows a hint toast and does not exit.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // MainActivity reads the wall clock
        // Clearing the toast record makes the next assertion see a fresh toast, not the first one.
        ShadowToast.reset();
        main.onBackPressed();
        // More than two seconds after the first press, Back counts as a first press again.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        // A third press, within two seconds of the second, kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void sameVersionShowsNoDialogAtStart() throws Exception {
        Activity main = Steps.main();
        // No shown dialog is an `UpdateDialog`, and the latest dialog, whatever it is, has already
        // closed.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof UpdateDialog);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The "already latest" toast appears only for the check by hand, not for the automatic
        // check at start.
        assertNotEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the update dialog's download button (enabled); the download ends, the installer gets the file once. */
    static void downloadAndInstall(Activity main, Dialog dialog, File file, int size) throws Exception {
        assertTrue(dialog.findViewById(R.id.btn_download).isEnabled());
        Steps.tap(dialog.findViewById(R.id.btn_download));
        assertFalse(dialog.isShowing());
        // By the time the tap returns, the dialog is closed, its progress bar is at 100, and the
        // file has the published size.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_update)).getProgress());
        assertEquals(size, Files.size(file.toPath()));
        // Granting permissions lets the install go ahead. Exactly one `ACTION_VIEW` intent with
        // the APK MIME type follows, pointing at the downloaded file.
        AppDriver.answerPermissions(main, true);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/V2.6.0"));
        // A null next intent shows the installer was started only once.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newerVersionDialogDownloadsTheApkForTheInstallerAndCloses() throws Exception {
        // Publishes a 200 000-byte package as V2.6.0, which is newer than the app's 2.5.0, so the
        // start-up check shows the update dialog.
        byte[] apk = new byte[200_000];
        AppDriver.server().publishVersion("V2.6.0", "修复了已知问题", apk);
        try {
            Activity main = Steps.main();
            // The download goes to `apk/V2.6.0` under the app's external files directory.
            File file = new File(main.getExternalFilesDir(null), "apk/V2.6.0");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
            assertEquals("修复了已知问题", AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_update_content));
            downloadAndInstall(main, dialog, file, apk.length);

            // by hand from Mine: the close button closes; the download installs through Mine
            assertTrue(file.delete());
            Steps.tap(bar(main).getChildAt(3));
            Steps.tap(main.findViewById(R.id.cl_set_version_update));
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
            // The close button dismisses the dialog without downloading, and a second tap on the
            // version row opens a new dialog.
            dialog.findViewById(R.id.iv_update_close).performClick();
            assertFalse(dialog.isShowing());
            Steps.tap(main.findViewById(R.id.cl_set_version_update));
            downloadAndInstall(main, ShadowDialog.getLatestDialog(), file, apk.length);
            // a file already downloaded: the dialog's button still takes it to the installer
            Steps.tap(main.findViewById(R.id.cl_set_version_update));
            downloadAndInstall(main, ShadowDialog.getLatestDialog(), file, apk.length);
        } finally {
            // Republishes V2.5.0 even on failure, so later tests see the app as up to date.
            AppDriver.server().publishVersion("V2.5.0", "当前已是最新版本", null);
        }
    }
}
