/*
 * Checks the mine tab of the main screen: the profile and order counts it loads from the server,
 * and the screens its entries open. The first test builds four orders through createOrder, sets
 * their states on the server, and checks the counts and level badges. It then changes the level
 * and ships an order before a pull. The second test blocks taps while the refresh spinner shows,
 * then taps every entry in a table and compares each started screen and its extras.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ui.activity.AddInviteActivity;
import com.veltatec.zouyunjiazu.ui.activity.CollectActivity;
import com.veltatec.zouyunjiazu.ui.activity.CouponActivity;
import com.veltatec.zouyunjiazu.ui.activity.GameActivity;
import com.veltatec.zouyunjiazu.ui.activity.GoldActivity;
import com.veltatec.zouyunjiazu.ui.activity.InComeExpendActivity;
import com.veltatec.zouyunjiazu.ui.activity.LotteryActivity;
import com.veltatec.zouyunjiazu.ui.activity.OrderActivity;
import com.veltatec.zouyunjiazu.ui.activity.QDActivity;
import com.veltatec.zouyunjiazu.ui.activity.QRCMeActivity;
import com.veltatec.zouyunjiazu.ui.activity.SetActivity;
import com.veltatec.zouyunjiazu.ui.activity.WatchVipActivity;
import com.veltatec.zouyunjiazu.ui.activity.WithDrawActivity;
import com.veltatec.zouyunjiazu.ui.activity.YQActivity;
import com.veltatec.zouyunjiazu.ui.activity.YQMMeActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MineFragmentTest extends TabsTestBase {

    @Test
    public void profileAndOrderCountsFromTheServer() {
        main("13800000000");
        // Four orders of the user (picked up at a club): two paid, one sent, one unpaid.
        server.user("13800000000").put("userMoneyPwd", "pwd");
        for (int i = 0; i < 4; i++) {
            post("createOrder", "{\"token\":\"" + token + "\",\"userMoneyPwd\":\"pwd\",\"goodsId\":\"1\",\"goodsNum\":\"1\",\"clubId\":1}");
        }
        List<JSONObject> orders = server.orders("13800000000");
        // Two paid orders give tv_noSend 2 and the sent one gives tv_haveSend 1; the fourth stays
        // unpaid.
        orders.get(0).put("state", "paid");
        orders.get(1).put("state", "paid");
        orders.get(2).put("state", "sent");
        tab(4);
        // getMineNum and getUserInfo answer in either order.
        waitFor(() -> text(R.id.tv_haveSend).equals("1") && text(R.id.tv_userName).equals("测试用户"));
        assertEquals("2", text(R.id.tv_noSend));
        assertEquals("区域代理", text(R.id.tv_userLever));
        assertEquals(View.VISIBLE, find(R.id.iv_vip_top).getVisibility());
        assertEquals(View.GONE, find(R.id.iv_vip_team).getVisibility());
        assertEquals(View.GONE, find(R.id.iv_game).getVisibility());
        assertEquals(View.GONE, find(R.id.iv_lucky).getVisibility());

        server.user("13800000000").put("userLevel", 0);
        // Shipping one of the two paid orders raises tv_haveSend to 2 after the pull. Level 0
        // turns the label to the ordinary user and hides the top badge.
        server.ship(orders.get(1).getString("tradeNo"));
        pull(find(R.id.swipeRefreshLayout));
        waitFor(() -> text(R.id.tv_haveSend).equals("2"));
        waitFor(() -> text(R.id.tv_userLever).equals("普通用户"));
        assertEquals(View.GONE, find(R.id.iv_vip_top).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreensWithTheirExtras() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "isPass", true);
        main("13800000000");
        tab(4);
        SwipeRefreshLayout refresh = find(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing() && text(R.id.tv_userName).equals("测试用户"));
        // With the spinner forced on, a tap on iv_set only shows a toast and starts nothing.
        refresh.setRefreshing(true);
        tap(R.id.iv_set);
        assertEquals("请等加载完毕,再操作~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        refresh.setRefreshing(false);

        // Each row is a view id, then the screen class it must start, then key and value pairs of
        // extras. Values keep their exact type: ll_lucky expects the string "1", while the
        // GoldActivity rows expect the int 0 or 1. assertEquals on objects tells these apart.
        Object[][] entries = {
                {R.id.iv_vip, WatchVipActivity.class}, {R.id.ll_zyj, GoldActivity.class, "type", 0},
                {R.id.ll_yxj, GoldActivity.class, "type", 1}, {R.id.ll_lucky, InComeExpendActivity.class, "type", "1"},
                {R.id.ll_luckIntegral, WithDrawActivity.class, "money", "500.00", "type", 0},
                {R.id.ll_glj, WithDrawActivity.class, "money", "400.00", "type", 1}, {R.id.ll_coupon, CouponActivity.class},
                {R.id.iv_game, GameActivity.class}, {R.id.iv_lucky, LotteryActivity.class}, {R.id.iv_set, SetActivity.class},
                {R.id.ll_obligation, OrderActivity.class, "type", 0}, {R.id.ll_send, OrderActivity.class, "type", 1},
                {R.id.ll_receive, OrderActivity.class, "type", 2}, {R.id.ll_mingxi, OrderActivity.class, "type", 3},
                {R.id.ll_addInvite, AddInviteActivity.class}, {R.id.ll_yqm, YQMMeActivity.class},
                {R.id.ll_qrc, QRCMeActivity.class}, {R.id.ll_yq, YQActivity.class},
                {R.id.ll_collect, CollectActivity.class}, {R.id.iv_qd, QDActivity.class}};
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            Intent next = nextStarted();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // The extras count is the number of pairs after the first two cells. The
            // ll_luckIntegral row has six cells, so (6 - 2) / 2 = 2 extras. Rows with two cells
            // expect none, and null extras count as 0.
            assertEquals((entry.length - 2) / 2, next.getExtras() == null ? 0 : next.getExtras().size());
            for (int i = 2; i < entry.length; i += 2) {
                assertEquals(entry[i + 1], next.getExtras().get((String) entry[i]));
            }
        }
    }
}
