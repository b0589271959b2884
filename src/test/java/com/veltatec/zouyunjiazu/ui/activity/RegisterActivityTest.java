/*
 * Registers a new phone through the register screen against the test server and checks the
 * refusals on bad input. The first test also logs in as 13800000000 and finds the new phone in
 * that user's invited list, which ties the invitation code ABC123 to that inviter.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTestBase {

    @Test
    public void registerWithCodeThenBackToLogin() {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.tv_zc);
        assertEquals("2", nextStarted().getStringExtra("type"));
        click(register, R.id.tv_xieyi);
        assertEquals("4", nextStarted().getStringExtra("type"));
        type(register, R.id.ed_phone, "13700000000");
        click(register, R.id.tv_send);
        waitFor(() -> server.codeFor("13700000000") != null);
        TextView send = register.findViewById(R.id.tv_send);
        // While a code is pending, the send button stays disabled and shows a countdown ending in
        // s后重新获取.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s后重新获取"));
        type(register, R.id.ed_code, server.codeFor("13700000000"));
        type(register, R.id.ed_invitation, "ABC123");
        click(register, R.id.tv_register);
        waitFor(register::isFinishing);
        assertEquals("注册成功,请登录~", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.user("13700000000"));

        // The invitation code names the inviter, who finds the new user among the invited.
        login("13800000000");
        YQActivity invites = start(YQActivity.class);
        TextView phone = MineEntry.row(invites, R.id.recycler_view, 0).findViewById(R.id.tv_phone);
        assertEquals("13700000000", phone.getText().toString());
    }

    @Test
    public void refusedInputs() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.ed_phone, "13800000000");
        click(register, R.id.tv_send);
        waitFor(() -> "发送验证码失败~".equals(ShadowToast.getTextOfLatestToast())); // already registered
        type(register, R.id.ed_phone, "13700000000");
        type(register, R.id.ed_code, "1234");
        // The agreement box starts ticked: one tap unticks it so registering is refused, and a
        // second tap ticks it again.
        click(register, R.id.iv_xieyi);
        click(register, R.id.tv_register);
        assertEquals("请阅读用户协议和隐私政策~", ShadowToast.getTextOfLatestToast());
        click(register, R.id.iv_xieyi);
        click(register, R.id.tv_register);
        // No code was sent for 13700000000 in this test, so 1234 is refused by the server and no
        // user is created.
        waitFor(() -> "验证码错误~".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.user("13700000000"));
    }
}
