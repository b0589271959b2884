/*
 * Covers the wallet balances on the mine page and the withdrawal form, each started from a mine
 * page entry as user 13800000000 on the local test server. prize replays the two lottery calls
 * straight to the server, so ledger lines exist before the screens open. One test reads the own,
 * lucky and invite balances with their ledgers. The others walk the points withdrawal through its
 * amount and code checks, gate the management bonus on a server setting, and refuse a balance
 * below 365.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WalletTest extends MineEntry {

    /** A call of the lottery screen's prize steps, straight to the server: they add ledger lines. */
    private void prize(String field) throws Exception {
        // The token is read from the preferences of the main screen, so in these tests prize is
        // only called after mine(...).
        String token = "\"token\":\"" + SPUtils.get(main, "token", "") + "\"";
        for (String api : new String[]{"minusLotteryCount", "upLoadLottery"}) {
            // minusLotteryCount runs first with the token alone; only upLoadLottery gets the extra
            // field, so for "lcount":50 its body is {"requestBody":{"token":"…","lcount":50}}.
            String body = "{\"requestBody\":{" + token + (api.equals("upLoadLottery") ? "," + field : "") + "}}";
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/api/" + api).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            // Each reply must contain 000000, or the test fails at that call.
            assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("000000"));
        }
    }

    @Test
    public void balancesAndTheirLedgers() throws Exception {
        mine("13800000000");
        prize("\"mcount\":1");
        prize("\"lcount\":50");
        GoldActivity own = start(GoldActivity.class, open(R.id.ll_zyj));
        // The balance loads asynchronously, so the test waits for this exact text, including its
        // two spaces after the sign.
        waitFor(() -> text(own, R.id.tv_money).equals("¥  302.00"));
        // tv_yxj stays invisible on the own-money screen; it is visible on the invite screen at
        // the end of this test.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.tv_yxj).getVisibility());
        click(own, R.id.tv_title_right);
        InComeExpendActivity ownLedger = start(InComeExpendActivity.class, nextStarted());
        View line = row(ownLedger, R.id.recycler_inCome, 0);
        assertEquals("自用金", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2.00", ((TextView) line.findViewById(R.id.tv_money)).getText().toString());
        // Each ledger holds a single line, so the two prizes landed in different ledgers.
        assertEquals(1, rows(ownLedger, R.id.recycler_inCome));
        InComeExpendActivity luck = start(InComeExpendActivity.class, open(R.id.ll_lucky));
        line = row(luck, R.id.recycler_inCome, 0);
        assertEquals("抽奖", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50", ((TextView) line.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(1, rows(luck, R.id.recycler_inCome));
        GoldActivity invite = start(GoldActivity.class, open(R.id.ll_yxj));
        waitFor(() -> text(invite, R.id.tv_money).equals("¥  50.00"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_yxj).getVisibility());
    }

    @Test
    public void pointsWithdrawalChecksAmountAndCodeThenShowsInTheLedger() {
        mine("13800000000");
        WithDrawActivity entry = start(WithDrawActivity.class, open(R.id.ll_luckIntegral));
        // The 500.00 points balance is the figure that both amount checks and the final 100
        // remaining are measured against.
        assertEquals("¥ 500.00", text(entry, R.id.tv_money));
        click(entry, R.id.tv_withDraw);
        WithDraw2Activity form = start(WithDraw2Activity.class, nextStarted());
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_bank, "建设银行");
        type(form, R.id.edit_khBank, "北城支行");
        type(form, R.id.edit_bankCard, "6217000000000000");
        // 300 is under the 365 minimum, so tapping pay only shows a toast.
        type(form, R.id.edit_money, "300");
        type(form, R.id.edit_phoneCode, "0000");
        click(form, R.id.tv_pay);
        assertEquals("提现金额应大于365元~", ShadowToast.getTextOfLatestToast());
        // 501 clears the minimum but exceeds the 500 balance.
        type(form, R.id.edit_money, "501");
        click(form, R.id.tv_pay);
        assertEquals("请输入余额之内的金额~", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_send);
        waitFor(() -> server.codeFor("13800000000") != null);
        String code = server.codeFor("13800000000");
        type(form, R.id.edit_money, "400");
        // The code typed here can never equal the one that was sent, so the server must reject the
        // request and leave the balance at 500.
        type(form, R.id.edit_phoneCode, "0000".equals(code) ? "1111" : "0000");
        click(form, R.id.tv_pay);
        waitFor(() -> "提现申请失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500.0, server.user("13800000000").getDoubleValue("userMoney"), 0.001);
        type(form, R.id.edit_phoneCode, code);
        click(form, R.id.tv_pay);
        waitFor(form::isFinishing);
        assertEquals("提现申请已提交~", ShadowToast.getTextOfLatestToast());
        // 400 was taken from 500, leaving 100.
        assertEquals(100.0, server.user("13800000000").getDoubleValue("userMoney"), 0.001);

        click(entry, R.id.tv_title_right);
        InComeExpendActivity ledger = start(InComeExpendActivity.class, nextStarted());
        View line = row(ledger, R.id.recycler_inCome, 0);
        assertEquals("积分提现", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, rows(ledger, R.id.recycler_inCome));
        // The ledger row shows the withdrawn 400 with two decimals.
        assertEquals("400.00", ((TextView) line.findViewById(R.id.tv_money)).getText().toString());
        waitFor(() -> text(ledger, R.id.tv_clubInCome).equals("30.00"));
        assertEquals("12.50", text(ledger, R.id.team_inCome));
    }

    @Test
    public void managementBonusWaitsForTheServerAndHasItsOwnLedger() {
        // With gljOpen false the server refuses the bonus withdrawal, so the entry screen shows
        // the toast and stays open; turning it on lets the next tap go on to the form.
        server.settings().put("gljOpen", false);
        mine("13800000000");
        WithDrawActivity entry = start(WithDrawActivity.class, open(R.id.ll_glj));
        click(entry, R.id.tv_withDraw);
        waitFor(() -> "管理奖提现暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(entry.isFinishing());
        server.settings().put("gljOpen", true);
        click(entry, R.id.tv_withDraw);
        waitFor(entry::isFinishing);
        WithDraw2Activity form = start(WithDraw2Activity.class, nextStarted());
        // The code is requested before the fields are filled, and the code typed later is read
        // back from the server.
        click(form, R.id.tv_send);
        waitFor(() -> server.codeFor("13800000000") != null);
        type(form, R.id.edit_name, "张三");
        type(form, R.id.edit_bank, "建设银行");
        type(form, R.id.edit_khBank, "北城支行");
        type(form, R.id.edit_bankCard, "6217000000000000");
        // 365 is the smallest amount allowed; aBalanceUnder365CannotBeWithdrawn shows 364.99
        // refused.
        type(form, R.id.edit_money, "365");
        type(form, R.id.edit_phoneCode, server.codeFor("13800000000"));
        click(form, R.id.tv_pay);
        waitFor(form::isFinishing);
        // userConsumption ends at 35: the 400.00 the mine page passes for this entry, less the 365
        // withdrawn.
        assertEquals(35.0, server.user("13800000000").getDoubleValue("userConsumption"), 0.001);
        click(entry, R.id.tv_title_right);
        InComeExpendActivity ledger = start(InComeExpendActivity.class, nextStarted());
        View line = row(ledger, R.id.recycler_inCome, 0);
        assertEquals("管理奖", ((TextView) line.findViewById(R.id.tv_name)).getText().toString());
        // The bonus ledger hides ll_detail entirely.
        assertEquals(View.GONE, ledger.findViewById(R.id.ll_detail).getVisibility());
    }

    @Test
    public void aBalanceUnder365CannotBeWithdrawn() {
        // Setting the balance before mine() makes the mine page load 364.99, just under the 365
        // threshold.
        server.user("13800000000").put("userMoney", 364.99);
        mine("13800000000");
        WithDrawActivity entry = start(WithDrawActivity.class, open(R.id.ll_luckIntegral));
        click(entry, R.id.tv_withDraw);
        assertEquals("提现金额小于365元~", ShadowToast.getTextOfLatestToast());
        // The entry screen refuses on its own, so no form is started.
        assertEquals(null, nextStarted());
    }
}
