/*
 * Checks the withdrawal form, which `form` fills with bank details and an amount of 400. One test
 * completes the form with the code the test server sent. The other is refused, first with no code
 * and then with a wrong one. Each test then reads the user's balance back from the server.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class ApplyWithdrawalActivityTest extends BScreenTestBase {

    private static ApplyWithdrawalActivity form() {
        ApplyWithdrawalActivity apply = start(ApplyWithdrawalActivity.class);
        type(apply, R.id.bank_name, "工商银行");
        type(apply, R.id.nature_name, "测试用户");
        type(apply, R.id.bank_branchname, "北城支行");
        type(apply, R.id.bank_card, "6222000011112222");
        type(apply, R.id.money, "400");
        return apply;
    }

    @Test
    public void withdrawalWithCode() {
        loginB(PHONE);
        ApplyWithdrawalActivity apply = form();
        // These are the balances seeded for this phone on the test server.
        assertEquals("500.0", apply.accountMoney.getText().toString());
        assertEquals("300.0", apply.inviteMoney.getText().toString());
        click(apply, R.id.get_code);
        waitFor(() -> server.codeFor(PHONE) != null);
        type(apply, R.id.code, server.codeFor(PHONE));
        click(apply, R.id.apply);
        toast("申请成功！");
        // 500 less the 400 withdrawn leaves 100.
        assertEquals(100.0, server.user(PHONE).getDoubleValue("userMoney"), 0.001);
    }

    @Test
    public void missingOrWrongCodeIsRefused() {
        loginB(PHONE);
        ApplyWithdrawalActivity apply = form();
        click(apply, R.id.apply);
        toast("请填写验证码！");
        click(apply, R.id.get_code);
        waitFor(() -> server.codeFor(PHONE) != null);
        // Picks whichever of the two codes differs from the one sent, so the code is always wrong.
        type(apply, R.id.code, "0000".equals(server.codeFor(PHONE)) ? "1111" : "0000");
        click(apply, R.id.apply);
        toast("验证码错误");
        assertFalse(apply.isFinishing());
        // A refused request leaves the seeded 500 untouched.
        assertEquals(500.0, server.user(PHONE).getDoubleValue("userMoney"), 0.001);
    }
}
