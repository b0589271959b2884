/*
 * Sets and changes the pay password through the settings screen. entry reaches the six-digit input
 * by a row of the pay settings screen, verify submits a password and opens the code check, and the
 * server's stored hash is checked once the code is accepted. Both tests use the phone 13800000000,
 * whose stored hash is the MD5 of its first three digits, the password and its last four digits.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.utils.Md5Utils;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayPasswordTest extends MineEntry {

    private static final String PHONE = "13800000000";

    /** From the settings tab to the six-digit entry, by the given row of 支付设置. */
    private ChangePayPwdActivity entry(int row) {
        mine(PHONE);
        SetActivity set = start(SetActivity.class, open(R.id.iv_set));
        click(set, R.id.rel_set_payPwd);
        SetPaySelectActivity select = start(SetPaySelectActivity.class, nextStarted());
        click(select, row);
        return start(ChangePayPwdActivity.class, nextStarted());
    }

    private VerifyInfoActivity verify(ChangePayPwdActivity change, String pwd) {
        type(change, R.id.edit, pwd);
        click(change, R.id.tv_title_right);
        assertTrue(change.isFinishing());
        return start(VerifyInfoActivity.class, nextStarted());
    }

    @Test
    public void firstPasswordNeedsSixDigitsAndTheSentCode() {
        // The first-time row is used here; the user starts with an empty stored password, as
        // checked below.
        ChangePayPwdActivity change = entry(R.id.tv_change1);
        type(change, R.id.edit, "12345");
        click(change, R.id.tv_title_right);
        assertEquals("请输入6位数字支付密码~", ShadowToast.getTextOfLatestToast());
        VerifyInfoActivity verify = verify(change, "123456");
        assertEquals("138****0000", text(verify, R.id.tv_phone));
        click(verify, R.id.tv_send);
        waitFor(() -> server.codeFor(PHONE) != null);
        String code = server.codeFor(PHONE);
        // Picks a code certain to differ from the sent one: 1111 when the sent code is 0000,
        // otherwise 0000.
        type(verify, R.id.ed_code, "0000".equals(code) ? "1111" : "0000");
        click(verify, R.id.tv_title_right);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", server.user(PHONE).getString("userMoneyPwd"));
        type(verify, R.id.ed_code, code);
        click(verify, R.id.tv_title_right);
        waitFor(verify::isFinishing);
        assertEquals(Md5Utils.getMd5Value("138" + "123456" + "0000"), server.user(PHONE).getString("userMoneyPwd"));
        assertEquals(true, SPUtils.get(verify, "isHavePwd", false));
    }

    @Test
    public void aSetPasswordIsChangedWithTheSecondCode() {
        server.user(PHONE).put("userMoneyPwd", Md5Utils.getMd5Value("138" + "123456" + "0000"));
        // The second row changes an existing password, and the new one must replace the stored
        // hash.
        VerifyInfoActivity verify = verify(entry(R.id.tv_change2), "654321");
        click(verify, R.id.tv_send);
        waitFor(() -> server.codeFor(PHONE) != null);
        type(verify, R.id.ed_code, "123");
        click(verify, R.id.tv_title_right);
        // The toast is checked at once, with no wait, so a three-digit code is refused on the
        // device without a server answer.
        assertEquals("请填写验证码~", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.ed_code, server.codeFor(PHONE));
        click(verify, R.id.tv_title_right);
        waitFor(verify::isFinishing);
        assertEquals(Md5Utils.getMd5Value("138" + "654321" + "0000"), server.user(PHONE).getString("userMoneyPwd"));
    }
}
