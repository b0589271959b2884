/*
 * Robolectric tests for order payment on OrderInputActivity. They check the amount due and the
 * level shown, and that balance payment marks the server order paid and deducts the balance.
 * WeChat payment leaves the screen open with nothing started, and balance payment is refused once
 * the server balance is too low.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class OrderInputActivityTest extends BScreenTestBase {

    @Test
    public void balancePaymentSettlesOnServer() {
        loginB(PHONE);
        addAddress("张三");
        Intent order = preOrder(2, 1);
        OrderInputActivity pay = start(OrderInputActivity.class, order);
        // The amount due for preOrder(2, 1) is 59.0.
        assertEquals("￥59.0", pay.needtopay.getText().toString());
        assertEquals("区域代理", pay.level.getText().toString());
        assertEquals(PaySuccessActivity.class.getName(), payWithBalance(order).getComponent().getClassName());
        assertEquals("paid", server.orders(PHONE).get(0).getString("state"));
        // The 59.0 due is taken from the stored balance, leaving 441.0.
        assertEquals(441.0, server.user(PHONE).getDoubleValue("userMoney"), 0.001);
    }

    @Test
    public void weChatLeavesItUnpaidAndShortBalanceIsRefused() {
        loginB(PHONE);
        addAddress("张三");
        OrderInputActivity pay = start(OrderInputActivity.class, preOrder(2, 1));
        click(pay, R.id.pay);
        // The server's pay request goes to WeChat, which is not there to pay it.
        waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // No result screen opens and the pay screen stays up while the WeChat request goes
        // unanswered.
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());

        // Lowering the balance on the server to 10.0, below the 59.0 due, makes the balance
        // payment be refused. The order stays unpaid.
        server.user(PHONE).put("userMoney", 10.0);
        pay.yuepay.setChecked(true);
        click(pay, R.id.pay);
        toast("余额不足");
        assertEquals("unpaid", server.orders(PHONE).get(0).getString("state"));
    }
}
