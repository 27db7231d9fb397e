package com.drarorel.stuEduApp.unreached;

import static com.drarorel.stuEduApp.AppDriver.tap;
import static com.drarorel.stuEduApp.AppDriver.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.ui.main.MainActivity;
import com.drarorel.stuEduApp.ui.work.activity.EditWorkActivity;
import com.drarorel.stuEduApp.ui.work.fragments.MineWorkFragment;
import com.drarorel.stuEduApp.ui.work.presenter.MineWorkPresenter;
import com.drarorel.stuEduApp.utils.FileUtils;
import com.drarorel.stuEduApp.utils.PopUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The update pop-up's APK download and the "choose how to create" dialog, each called on its screen. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAndCreateTest {

    /** The main screen on the given tab, as the login opens it. */
    private static Activity main(int tab) throws Exception {
        AppDriver.signIn("zhangsan", "123456");
        Activity main = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(((ViewGroup) main.findViewById(R.id.bottombar)).getChildAt(tab));
        AppDriver.idle(0);
        return main;
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void updatePopDownloadsTheApkAndInstallsIt() throws Exception {
        byte[] apk = "PK\u0003\u0004 stuEduApp 2.6.0".getBytes(StandardCharsets.UTF_8);
        AppDriver.server().publishVersion("V2.6.0", "修复了已知问题", apk);
        try {
            String json;
            try (InputStream in = new URL(AppDriver.server().getBaseUrl() + "/CoEduMobile/app/getversion").openStream()) {
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher url = Pattern.compile("\"AppUrl\":\"([^\"]+)\"").matcher(json);
            assertTrue(json, url.find());
            Activity main = main(3);
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            started();

            PopUtils.getInstance().showUpdatePop(main, main.getWindow().getDecorView(), "V2.6.0", "修复了已知问题", url.group(1));
            View pop = shadowOf(app).getLatestPopupWindow().getContentView();
            assertEquals("发现版本V2.6.0", text(pop, R.id.tv_update_title));
            assertEquals("修复了已知问题", text(pop, R.id.tv_introduce));
            tap(pop.findViewById(R.id.tv_ensure_update));
            File saved = new File(FileUtils.getAppPath(), "V2.6.0");
            Intent install = null;
            for (int i = 0; i < 100 && install == null; i++) {
                AppDriver.idle(100);
                install = started();
            }
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString(), install.getData().toString().endsWith("/V2.6.0"));
        } finally {
            AppDriver.server().publishVersion("V2.5.0", "当前已是最新版本", null);
        }
    }

    private static MineWorkFragment mineWorks(FragmentActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : tab.getChildFragmentManager().getFragments()) {
                if (inner instanceof MineWorkFragment) {
                    return (MineWorkFragment) inner;
                }
            }
        }
        throw new AssertionError("no MineWorkFragment on the works tab");
    }

    @Test
    public void createDialogOpensTheEditorOrTheDocumentImport() throws Exception {
        FragmentActivity main = (FragmentActivity) main(2);
        Field field = MineWorkFragment.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        MineWorkPresenter presenter = (MineWorkPresenter) field.get(mineWorks(main));
        started();

        presenter.showEditDialog();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_go_edit));
        Intent edit = started();
        assertEquals(EditWorkActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(-1, edit.getIntExtra("fromType", -1));

        presenter.showEditDialog();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.rl_go_upload));
        assertTrue(!dialog.isShowing());
        Intent upload = started();
        assertEquals(2021, upload.getIntExtra("fromType", -1));
        Activity editor = AppDriver.open(upload);
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("com.drarorel.stuEduApp.editnote.widget.OpenOfficeActivity", picker.getComponent().getClassName());
        assertEquals(1026, picker.getIntExtra("searchType", -1));
    }
}
