/*
 * Robolectric tests for the first tab of MainActivity. Logged in, the user signs in once a day and
 * exchanges walked steps for luck value once. Logged out, the tab lists two exchange goods and
 * sends sign-in, exchange and share to the login screen. The share popup dims the window while it
 * is open.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.BTestBase;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.app.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainFirstFragmentTest extends BTestBase {

    /**
     * Fails with a null pointer if nothing was started, so it is used only where a screen must
     * open.
     */
    private static String opened() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void signsInOnceADay() {
        loginB("13800000000");
        MainActivity main = startMain();
        click(main, R.id.qiandao2);
        waitFor(() -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MyApplication.getInstance().currentUser.isSign());
        // The fragment's flag goes false after a successful sign-in, and that flag drives the
        // local refusal below.
        assertFalse(main.mainFirstFragment.canSin);
        click(main, R.id.qiandao2);
        // The second tap's toast is checked without waiting, so it is answered without a server
        // round trip.
        assertEquals("今日已签到~", ShadowToast.getTextOfLatestToast());
        click(main, R.id.image3);
        click(main.mainFirstFragment.popupWindow.getContentView().findViewById(R.id.popshare_pyq_tv));
        assertNull(nextStarted()); // shared to WeChat (which the host lacks), no login asked
    }

    @Test
    public void stepsBuyLuckValueOnce() {
        // Steps are recorded before login, so they are already there when the tab loads.
        walk(250);
        loginB("13800000000");
        MainActivity main = startMain();
        TextView luck = main.findViewById(R.id.worluck_num);
        assertEquals("200", luck.getText().toString());
        click(main, R.id.ic_btn_coin);
        // The 250 steps raise 200 to 202 on screen and on the server. A second tap is refused with
        // the 100-step message and the value stays 202.
        waitFor(() -> "202".equals(luck.getText().toString()));
        assertEquals("兑换成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(202, server.user("13800000000").getIntValue("userLuckValue"));
        click(main, R.id.ic_btn_coin);
        waitFor(() -> "满100步才能兑换走运值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("202", luck.getText().toString());
    }

    @Test
    public void loggedOutItListsExchangeGoodsAndSendsToLogin() {
        MainActivity main = startMain();
        MainFirstFragment first = main.mainFirstFragment;
        RecyclerView strip = main.findViewById(R.id.recycleview);
        // Logged out, the exchange strip fills asynchronously with two goods.
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals("运动毛巾", first.goodsList.get(0).getGoodsName());
        row(strip, 1).performClick();
        Intent goods = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(5, goods.getIntExtra(GoodsInfoActivity.GOODSID, 0));
        // Goods opened from this strip carry ISCHANEE true, unlike those opened from the shop tab.
        assertTrue(goods.getBooleanExtra(GoodsInfoActivity.ISCHANEE, false));
        click(main, R.id.qiandao2);
        assertEquals(LoginActivity.class.getName(), opened());
        click(main, R.id.ic_btn_coin);
        assertEquals(LoginActivity.class.getName(), opened());
        // the share popup: a share needs the user's invitation code
        click(main, R.id.image3);
        assertTrue(first.popupWindow.isShowing());
        // Opening the popup dims the window to alpha 0.3, and cancel restores it to 1.
        assertEquals(0.3f, main.getWindow().getAttributes().alpha, 0);
        click(first.popupWindow.getContentView().findViewById(R.id.popshare_wx_tv));
        assertEquals(LoginActivity.class.getName(), opened());
        click(first.popupWindow.getContentView().findViewById(R.id.cancle));
        assertFalse(first.popupWindow.isShowing());
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0);
    }
}
