/*
 * Walks purchases from the cart or a good's screen through the confirm screen and the cashier to
 * the server's order record. Every path goes through toPay, which picks self-pickup at the first
 * club and commits the order, then payWith, which opens the password dialog and fills it. Balance
 * payments finish the cashier and mark the server order paid. The WeChat path leaves the order
 * unpaid and uses answer to feed SDK responses into the app's pay entry screen. The first test
 * goes on to ship the order on the server and confirm receipt from the order detail screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veltatec.zouyunjiazu.utils.Md5Utils;
import com.veltatec.zouyunjiazu.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayActivityTest extends ServerTestBase {

    /**
     * Looks the list up by id and defers to the RecyclerView form below.
     */
    static View row(Activity a, int recyclerId, int position) {
        return row((RecyclerView) a.findViewById(recyclerId), position);
    }

    /**
     * Waits until the adapter holds the position, then measures at a fixed 1080 width and up to
     * 4000 height and lays the list out. A RecyclerView binds view holders only during layout, so
     * without this findViewHolderForAdapterPosition returns null. A row placed below the
     * 4000-pixel height would still not be bound.
     */
    static View row(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void balancePurchaseFromTheCartIsPaidListedAndReceived() {
        login("13800000000");
        // The stored pay password is the MD5 of the phone's first three digits, the password and
        // its last four digits: for 13800000000 and 123456 that is the MD5 of 1381234560000.
        server.user("13800000000").put("userMoneyPwd", Md5Utils.getMd5Value("138" + "123456" + "0000"));
        CatActivityTest.addToCart(1).finish();
        GoodDetailActivity.instance = null; // the cart opened from the shop tab, no good screen open
        CatActivity cat = start(CatActivity.class);
        click(row(cat, R.id.recycler_view, 0).findViewById(R.id.iv_isSelect));
        assertEquals("¥ 39.9", text(cat, R.id.tv_total_Money));
        click(cat, R.id.tv_jieSuan);
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, nextStarted());
        PayActivity pay = toPay(confirm);
        // Row 4 of the pay methods is the self-use balance, which the next test shows labelled
        // 自用金.
        click(row(pay, R.id.recycler_pay, 4).findViewById(R.id.ll_pay));
        assertEquals("79.8", text(pay, R.id.tv_orderMoney));
        payWith(pay, "123456");
        waitFor(pay::isFinishing);
        PaySuccessActivity success = start(PaySuccessActivity.class, nextStarted());
        assertEquals("¥ 79.8", text(success, R.id.tv_orderMoney));
        assertEquals("自用金", text(success, R.id.tv_payWay));
        JSONObject order = server.orders("13800000000").get(0);
        assertEquals("paid", order.getString("state"));
        // 220.2 is the 300.0 balance the next test shows for this user, less the 79.8 paid.
        assertEquals(220.2, server.user("13800000000").getDoubleValue("standby4"), 0.001);
        click(success, R.id.tv_finish);
        assertTrue(confirm.isFinishing() && pay.isFinishing() && success.isFinishing());

        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", 1));
        // The type 1 extra opens the list on fragment index 1, which must list the new paid order
        // before shipping moves it.
        View toSend = orders.fragments.get(1).getView();
        waitFor(() -> ((RecyclerView) toSend.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertTrue(server.ship(order.getString("tradeNo")));
        // The tab strip's first child holds the tab views; its third child is the shipped tab,
        // whose fragment is index 2.
        click(((ViewGroup) orders.stl.getChildAt(0)).getChildAt(2));
        RecyclerView sent = orders.fragments.get(2).getView().findViewById(R.id.recycler_view);
        waitFor(() -> sent.getAdapter().getItemCount() == 1);
        click(row(sent, 0));
        OrderDetailActivity orderDetail = start(OrderDetailActivity.class, nextStarted());
        assertEquals("¥ 39.9", text(orderDetail, R.id.tv_total_money));
        assertEquals("¥ 0", text(orderDetail, R.id.tv_yf));
        click(orderDetail, R.id.tv_buy);
        waitFor(() -> "确认成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The order object is read again after the toast, and its state has changed, so it is the
        // server's live record rather than a copy.
        assertEquals("received", order.getString("state"));
        click(orderDetail, R.id.title_left);
        // Returning from the detail screen reloads the shipped list, which empties once the order
        // is received.
        waitFor(() -> sent.getAdapter().getItemCount() == 0);
    }

    @Test
    public void weChatAndAlipayPaymentsLeaveTheOrderUnpaidAndAWrongPasswordIsRefused() {
        login("13800000000");
        server.user("13800000000").put("userMoneyPwd", Md5Utils.getMd5Value("138" + "123456" + "0000"));
        GoodDetailActivity detail = GoodDetailActivityTest.open(2);
        click(detail, R.id.tv_buy_now);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rel_confirm));
        PayActivity pay = toPay(start(ConfirmOrderActivity.class, nextStarted()));
        assertEquals("自用金（300.0元）", ((TextView) row(pay, R.id.recycler_pay, 4).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("59.0", text(pay, R.id.tv_orderMoney));
        click((View) pay.findViewById(R.id.tv_gj).getParent());
        // The forget-password link of the password dialog opens the pay-password screen; payWith
        // below opens the dialog again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_forgetPwd));
        assertEquals(ChangePayPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
        payWith(pay, "654321");
        waitFor(() -> "支付密码错误~".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password is refused before any order exists on the server.
        assertTrue(server.orders("13800000000").isEmpty());
        payWith(pay, "123456");
        // With no method row tapped, the default method is used, and its success screen later
        // reads 微信. The cashier stays open waiting for the WeChat answer, and the server order
        // stays unpaid.
        Dialog paying = ShadowDialog.getLatestDialog();
        waitFor(() -> !paying.isShowing());
        settle();
        assertFalse(pay.isFinishing());
        JSONObject order = server.orders("13800000000").get(0);
        assertEquals("unpaid", order.getString("state"));

        // Error codes follow the WeChat SDK: -2 is a cancel, -1 a failure and 0 success. Only
        // success opens the success screen.
        answer(-2);
        assertEquals("支付取消~", ShadowToast.getTextOfLatestToast());
        answer(-1);
        assertEquals("微信支付失败~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        answer(0);
        assertEquals("微信支付成功~", ShadowToast.getTextOfLatestToast());
        PaySuccessActivity success = start(PaySuccessActivity.class, nextStarted());
        assertEquals("¥ 59.0", text(success, R.id.tv_orderMoney));
        assertEquals("微信", text(success, R.id.tv_payWay));
        // The success answer on the device alone leaves the server's order unpaid.
        assertEquals("unpaid", order.getString("state"));

        // Paying again through row 2 creates a second order, which stays unpaid after the failure
        // toast.
        click(row(pay, R.id.recycler_pay, 2).findViewById(R.id.ll_pay));
        payWith(pay, "123456");
        waitFor(() -> "支付失败~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unpaid", server.orders("13800000000").get(1).getString("state"));
    }

    @Test
    public void freeGoodIsPaidFromTheBalanceWithLuckValue() {
        login("13800000000");
        server.user("13800000000").put("userMoneyPwd", Md5Utils.getMd5Value("138" + "123456" + "0000"));
        GoodDetailActivity detail = GoodDetailActivityTest.open(4);
        click(detail, R.id.tv_buy_now);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rel_confirm));
        PayActivity pay = toPay(start(ConfirmOrderActivity.class, nextStarted()));
        assertEquals("12.0", text(pay, R.id.tv_orderMoney));
        // Row 4, the self-use balance, is disabled for this good, so the payment goes through row
        // 1 instead.
        assertFalse(row(pay, R.id.recycler_pay, 4).findViewById(R.id.ll_pay).isEnabled());
        click(row(pay, R.id.recycler_pay, 1).findViewById(R.id.ll_pay));
        payWith(pay, "123456");
        waitFor(pay::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("paid", server.orders("13800000000").get(0).getString("state"));
        assertEquals(488.0, server.user("13800000000").getDoubleValue("userMoney"), 0.001);
        assertEquals(100, server.user("13800000000").getIntValue("userLuckValue"));
    }

    /** A WeChat pay answer delivered to the app's entry screen as the WeChat SDK does. */
    private static void answer(int errCode) {
        WXPayEntryActivity entry = start(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        // The entry screen must finish itself after handling an answer, whatever its code.
        assertTrue(entry.isFinishing());
    }

    /** Self-pickup at the first club, on to the cashier. */
    static PayActivity toPay(ConfirmOrderActivity confirm) {
        // Tapping the empty-state view opens the club picker; its intent is kept so the picker's
        // result can be matched to it.
        click(confirm, R.id.tv_noData);
        Intent clubPick = nextStarted();
        ClubSelectActivity clubs = start(ClubSelectActivity.class, clubPick);
        click(row(clubs, R.id.recycler_view, 0).findViewById(R.id.ll_item));
        // Robolectric does not pass the picker's result back on its own, so it is delivered to the
        // confirm screen by hand.
        shadowOf(confirm).receiveResult(clubPick, Activity.RESULT_OK, shadowOf(clubs).getResultIntent());
        click(confirm, R.id.tv_commit);
        return start(PayActivity.class, nextStarted());
    }

    /**
     * Opens the password dialog through the parent of the tv_gj view and types into its field. No
     * confirm button is tapped, so callers rely on filling the field to start the payment and then
     * wait for its outcome.
     */
    static void payWith(PayActivity pay, String password) {
        click((View) pay.findViewById(R.id.tv_gj).getParent());
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((TextView) pwd.findViewById(R.id.edit)).setText(password);
    }
}
