/*
 * Checks phone login. A code requested from the test server and typed back stores the token, phone
 * and invitation code in preferences and opens the main screen. An empty phone, a malformed phone,
 * a wrong code and WeChat login without a WeChat app are each refused with a toast, and no token
 * is stored.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTestBase {

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.ed_phone, "13800000000");
        click(login, R.id.tv_send);
        waitFor(() -> server.codeFor("13800000000") != null);
        type(login, R.id.ed_code, server.codeFor("13800000000"));
        click(login, R.id.tv_login);
        // The token is stored only after the server answers, so the test waits for it.
        waitFor(() -> !"".equals(SPUtils.get(login, "token", "")));
        assertEquals("13800000000", SPUtils.get(login, "userPhone", ""));
        // The invitation code comes from the server's user, not from anything typed.
        assertEquals("ABC123", SPUtils.get(login, "userMyInvitationCode", ""));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedInputs() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ll_wxLogin); // the served WeChat SDK finds no WeChat app here
        assertEquals("您还没有安装微信或者微信版本过低~", ShadowToast.getTextOfLatestToast());
        click(login, R.id.tv_login);
        assertEquals("请输入手机号~", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, "12345");
        click(login, R.id.tv_login);
        assertEquals("请输入正确的手机号~", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, "13800000000");
        click(login, R.id.tv_send);
        waitFor(() -> server.codeFor("13800000000") != null);
        // Types whichever of 0000 and 1111 differs from the real code, so the code is wrong
        // whatever the server sent.
        type(login, R.id.ed_code, "0000".equals(server.codeFor("13800000000")) ? "1111" : "0000");
        click(login, R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(!"".equals(SPUtils.get(login, "token", "")));
    }
}
