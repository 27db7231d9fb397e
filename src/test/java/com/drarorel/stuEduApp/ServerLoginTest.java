/*
 * Signs the seeded student in against the replacement server, then checks that a wrong password is
 * refused and that the issued token validates.
 */
package com.drarorel.stuEduApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drarorel.stuEduApp.common.http.StrHttpClient;
import com.drarorel.stuEduApp.common.model.LoginData;
import com.drarorel.stuEduApp.utils.SpUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's login request through ApiRetrofit against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ServerLoginTest {

    @Test
    public void seededStudentGetsTokenAndWrongPasswordIsRefused() throws Exception {
        // signIn also saves the token and the user info, which the next two asserts read back.
        String token = AppDriver.signIn("zhangsan", "123456");
        assertFalse(token.isEmpty());
        assertEquals(token, SpUtil.getLoginToken(RuntimeEnvironment.getApplication()));
        assertEquals("1", SpUtil.getUserInfo().getUser().getExtended());

        // A refusal arrives as a normal reply through onNext, since await would throw on onError;
        // only the head code marks it.
        String reply = AppDriver.await(o -> StrHttpClient.getInstance().login(o, "zhangsan", "wrong"));
        LoginData refused = new Gson().fromJson(reply, LoginData.class);
        assertTrue(refused.getHead().getCode() != 200);

        // For a valid token, the reply body's content is the string true.
        String valid = AppDriver.await(o -> StrHttpClient.getInstance().validatetoken(o, token));
        assertEquals("true", new Gson().fromJson(valid, LoginData.class).getBody().getContent());
    }
}
