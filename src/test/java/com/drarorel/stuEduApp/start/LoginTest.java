/*
 * Tests the login screen, which `Steps.start()` reaches when no token is stored. The `@Before`
 * method opens the screen and keeps its three controls in fields. Each test types into the fields
 * and taps the button, then checks the message in `tv_error_str`, the latest toast, the next
 * started screen and the stored token. The sign-up link's dialog is covered too.
 */
package com.drarorel.stuEduApp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.drarorel.stuEduApp.AppDriver;
import com.drarorel.stuEduApp.R;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.drarorel.stuEduApp.widget.StrongEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3, J4: the login screen reached from the start without a token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity login;
    private EditText user;
    private StrongEditText pwd;
    private View button;

    @Before
    public void openLogin() throws Exception {
        AppDriver.server();
        // The server has just been reset with no token stored, so the start path ends on the login
        // screen.
        login = Steps.start();
        user = login.findViewById(R.id.username);
        pwd = login.findViewById(R.id.pwd);
        button = login.findViewById(R.id.btn_login);
    }

    @After
    public void fresh() throws Exception {
        AppDriver.server();
    }

    @Test
    public void studentLogsInAndMainScreenOpens() throws Exception {
        user.setText("zhangsan");
        pwd.setText("123456");
        // `Steps.tap` is used rather than `performClick`, presumably so the login request's reply
        // is processed before the asserts run.
        Steps.tap(button);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", Steps.name(AppDriver.follow(login)));
        assertTrue(login.isFinishing());
        // A successful login stores a non-empty token and the user's details, so the real name
        // reads back from `SpUtil`.
        assertFalse(SpUtil.getLoginToken(login).isEmpty());
        assertEquals("张三", SpUtil.getUserInfo().getUser().getRealName());
    }

    @Test
    public void messagesAndChecksInWhicheverOrderTheFieldsAreTyped() throws Exception {
        // The password is typed before the user name to show the checks do not depend on typing
        // order.
        pwd.setText("wrong");
        user.setText("zhangsan");
        Steps.tap(button);
        assertEquals("用户名/密码不匹配", AppDriver.text(login, R.id.tv_error_str));

        user.setText("liulaoshi");
        pwd.setText("123456");
        Steps.tap(button);
        // A valid account that is not a student is refused with its own message.
        assertEquals("当前用户不是学生！", AppDriver.text(login, R.id.tv_error_str));

        // The password is still "123456", so only the name's special character can cause this
        // message.
        user.setText("zhang#san");
        Steps.tap(button);
        assertEquals("用户名不能包含特殊字符", AppDriver.text(login, R.id.tv_error_str));

        // With the network off, the same credentials give the network-failure message, and the
        // network is turned back on for the steps after.
        Steps.network(false);
        user.setText("zhangsan");
        Steps.tap(button);
        assertEquals("登录失败，请检查网络", AppDriver.text(login, R.id.tv_error_str));
        Steps.network(true);

        // Empty password, then empty user name: neither tap replaces the network message already
        // shown, so it is still visible afterwards.
        pwd.setText("");
        Steps.tap(button);
        user.setText("");
        pwd.setText("123456");
        Steps.tap(button);
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_error_str).getVisibility());
        assertEquals("登录失败，请检查网络", AppDriver.text(login, R.id.tv_error_str));
        // `follow` returning the same screen means no new screen was started, and no token was
        // stored.
        assertSame(login, AppDriver.follow(login));
        assertEquals("", SpUtil.getLoginToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void signUpNoteOpensAndClosesWithOk() {
        login.findViewById(R.id.btn_signup).performClick();
        AppDriver.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sign-up button opens a prompt dialog whose text is the `signup_note` string.
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertEquals("提示", AppDriver.text(root, R.id.tv__prompt));
        assertEquals(login.getString(R.string.signup_note), AppDriver.text(root, R.id.tv_introduce));
        // The prompt has only an OK button, and tapping it dismisses the dialog.
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel).getVisibility());
        root.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
