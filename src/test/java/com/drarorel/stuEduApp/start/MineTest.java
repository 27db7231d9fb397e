/*
 * Tests the Mine tab of the main screen: user and school details, cache size and clearing, version
 * check, logout and password change. `mine()` opens the main screen and taps the fourth bottom-bar
 * tab, and Mine's controls are then found on the main activity. The password-change test changes
 * the real password on the test server. Its `finally` block logs in with the new password and
 * changes it back to "123456", so later sign-ins with the old password still work.
 */
package com.drarorel.stuEduApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.common.http.HttpClient;
import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.JsonData;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.widget.StrongEditText;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** J8 to J12: the Mine tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void fresh() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns the main activity, since Mine is a fragment inside it.
     */
    private static Activity mine() throws Exception {
        Activity main = Steps.main();
        Steps.tap(MainScreenTest.bar(main).getChildAt(3));
        return main;
    }

    @Test
    public void showsUserSchoolAvatarCacheVersionAndLatestVersionByHand() throws Exception {
        Activity main = mine();
        assertEquals("张三", AppDriver.text(main, R.id.tv_username));
        assertEquals("知行实验中学", AppDriver.text(main, R.id.tv_user_school));
        assertNotNull(((ImageView) main.findViewById(R.id.iv_icon)).getDrawable());
        // The cache size is a number followed by one of the units B, KB, MB or GB.
        assertTrue(AppDriver.text(main, R.id.tv_cache_size).matches("[0-9.]+(B|KB|MB|GB)"));
        // The app's version matches the published V2.5.0, so checking by hand gives the "already
        // latest" toast.
        assertEquals("2.5.0", AppDriver.text(main, R.id.tv_version_code));

        Steps.tap(main.findViewById(R.id.cl_set_version_update));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheAsksThenEmptiesTheCache() throws Exception {
        // A 50 000-byte file in the cache directory makes the shown size non-zero before clearing.
        Files.write(new File(app.getCacheDir(), "page.html").toPath(), new byte[50_000]);
        Activity main = mine();
        assertNotEquals("0B", AppDriver.text(main, R.id.tv_cache_size));

        Steps.tap(main.findViewById(R.id.cl_clear_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存吗？", AppDriver.text(dialog.getWindow().getDecorView(), R.id.tv_introduce));
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After confirming, the size reads "0B" and the file is gone.
        assertEquals("0B", AppDriver.text(main, R.id.tv_cache_size));
        assertFalse(new File(app.getCacheDir(), "page.html").exists());
    }

    @Test
    public void logOutOpensLoginAndTheServerRefusesTheOldToken() throws Exception {
        Activity main = mine();
        String token = SpUtil.getLoginToken(app);
        // With the login flag off, logout only shows a toast and opens no screen.
        SpUtil.setLoginStatus(app, false);
        Steps.tap(main.findViewById(R.id.tv_logout));
        assertEquals("你未处于登录状态", ShadowToast.getTextOfLatestToast());
        assertSame(main, AppDriver.follow(main));

        SpUtil.setLoginStatus(app, true);
        Steps.tap(main.findViewById(R.id.tv_logout));
        assertEquals("LoginActivity", Steps.name(AppDriver.follow(main)));
        assertTrue(main.isFinishing());
        assertEquals("", SpUtil.getLoginToken(app));
        // The old token is checked against the server directly after logout. Its reply content is
        // "false", so the server no longer accepts that token.
        String reply = AppDriver.await(o -> StrHttpClient.getInstance().validatetoken(o, token));
        assertEquals("false", new Gson().fromJson(reply, LoginData.class).getBody().getContent());
    }

    /** Types the three fields and clicks the button (its click handler runs even while greyed). */
    private static String change(Activity screen, String old, String new1, String new2) {
        ((StrongEditText) screen.findViewById(R.id.et_old_pwd)).setText(old);
        ((StrongEditText) screen.findViewById(R.id.et_new_pwd1)).setText(new1);
        ((StrongEditText) screen.findViewById(R.id.et_new_pwd2)).setText(new2);
        // Returns whatever message the screen shows after the tap, so each call checks one rule.
        Steps.tap(screen.findViewById(R.id.button));
        return AppDriver.text(screen, R.id.tv_error_str);
    }

    @Test
    public void changePasswordChecksInOrderThenLogsOutAndTheNewPasswordLogsIn() throws Exception {
        Activity main = mine();
        Steps.tap(main.findViewById(R.id.cl_change_pwd));
        Activity screen = AppDriver.follow(main);
        assertEquals("ChangePwdActivity", Steps.name(screen));
        try {
            // The button is not clickable while the fields are empty, yet `change` still runs its
            // click handler.
            assertEquals("请输入旧密码", change(screen, "", "", ""));
            assertFalse(screen.findViewById(R.id.button).isClickable());
            assertEquals("请输入新密码", change(screen, "123456", "", "abc789"));
            assertEquals("新密码与原密码一致", change(screen, "123456", "123456", "abc789"));
            assertEquals("两次输入的密码不一致", change(screen, "123456", "abc789", "abc788"));
            // The new passwords here also contain spaces, but the old-password message comes
            // first, so the old password is checked before the new ones.
            assertEquals("旧密码中包含空格", change(screen, "123 456", "ab c789", "ab c789"));
            assertEquals("新密码中包含空格", change(screen, "123456", "ab c789", "ab c789"));
            assertTrue(screen.findViewById(R.id.button).isClickable());
            // A valid change hides the error line, shows a success toast and finishes the screen.
            change(screen, "123456", "abc789", "abc789");
            assertEquals(View.GONE, screen.findViewById(R.id.tv_error_str).getVisibility());
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());

            // Hands the finished screen's result code and intent back to main, which then opens
            // login.
            shadowOf(main).receiveResult(new Intent(main, screen.getClass()), shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
            AppDriver.idle(0);
            Activity login = AppDriver.follow(main);
            assertEquals("LoginActivity", Steps.name(login));
            assertEquals("", SpUtil.getLoginToken(app));

            ((android.widget.EditText) login.findViewById(R.id.username)).setText("zhangsan");
            ((StrongEditText) login.findViewById(R.id.pwd)).setText("abc789");
            Steps.tap(login.findViewById(R.id.btn_login));
            assertEquals("MainActivity", Steps.name(AppDriver.follow(login)));
        } finally {
            // Logs in with the new password. Only if that gives a token is the password changed
            // back to "123456", using the cached nickname or an empty string.
            String token = new Gson().fromJson(AppDriver.<String>await(o -> StrHttpClient.getInstance().login(o, "zhangsan", "abc789")),
                    LoginData.class).getBody().getToken();
            if (token != null) {
                String nick = SpUtil.getUserInfo() == null ? "" : SpUtil.getUserInfo().getUser().getNickName();
                AppDriver.<JsonData>await(o -> HttpClient.getInstance().changePwd(o, token, nick, "abc789", "123456", "123456"));
            }
        }
    }
}
