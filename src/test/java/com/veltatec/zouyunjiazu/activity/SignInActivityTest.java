/*
 * Robolectric tests for registration on SignInActivity. A new number gets an SMS code from the
 * server, registers with an invitation code, and then appears in the inviter's MY_INVITE list.
 * Inputs are refused in order: a missing phone, an already registered phone, and an unknown
 * invitation code, which creates no user.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.veltatec.zouyunjiazu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInActivityTest extends BTestBase {

    /**
     * The number must be unregistered: the refusal test expects the server to hold no user for it.
     */
    private static final String PHONE = "13700000001";

    /**
     * Requests a code for PHONE, waits for the sent toast and types in the code the server issued
     * for that number.
     */
    private SignInActivity withCode() {
        SignInActivity sign = start(SignInActivity.class);
        type(sign, R.id.phone, PHONE);
        click(sign, R.id.getcode);
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        type(sign, R.id.code, server.codeFor(PHONE));
        return sign;
    }

    @Test
    public void registersWithAnInvitationCode() throws Exception {
        SignInActivity sign = withCode();
        type(sign, R.id.invitecode, "abc123");
        click(sign, R.id.signbtn);
        waitFor(sign::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, server.user(PHONE).getString("userPhone"));
        // Shows that abc123 belongs to 13800000000, whose invite list now starts with the new
        // user.
        JSONArray invited = post("MY_INVITE", loginB("13800000000").getToken(), "").getJSONObject("data").getJSONArray("dataList");
        assertEquals(PHONE, invited.getJSONObject(0).getString("userPhone"));
    }

    @Test
    public void refusedInputs() {
        SignInActivity sign = start(SignInActivity.class);
        click(sign, R.id.signbtn);
        assertEquals("请填写手机号码！", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.phone, "13800000000");
        click(sign, R.id.getcode);
        // A registered number is refused when the code is requested, before any code is sent.
        waitFor(() -> "该手机号已注册,请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        sign = withCode();
        type(sign, R.id.invitecode, "ZZZ999");
        click(sign, R.id.signbtn);
        // An unknown invitation code blocks the whole registration: the screen stays open and no
        // user is created.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sign.isFinishing());
        assertNull(server.user(PHONE));
        click(sign, R.id.loginbtn);
        assertTrue(sign.isFinishing());
    }
}
