/*
 * Covers the good detail screen and provides open, which other screen tests use to reach a loaded
 * detail screen. The tests check the price, the luck value and the HTML body, then collecting and
 * uncollecting, adding to the cart, the share dialog and the cart link. Good 4, a free-exchange
 * good, is refused by the cart and held at one piece when bought. A logged-out user who tries to
 * add to the cart is sent to login.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.entity.GoodEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodDetailActivityTest extends ServerTestBase {

    /**
     * Starts the detail screen for a goods id and returns only once the name has been filled in
     * from the server, so callers act on a loaded good.
     */
    static GoodDetailActivity open(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("goodsId", goodsId);
        GoodDetailActivity a = start(GoodDetailActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_goodName).length() > 0);
        return a;
    }

    @Test
    public void showsTheGoodCollectsSharesAndAddsToCart() {
        login("13800000000");
        GoodDetailActivity a = open(1);
        assertEquals("39.9", text(a, R.id.tv_money));
        assertEquals("走运值  0", text(a, R.id.tv_zyz));
        // The description is loaded into the WebView as HTML data with a base URL, so the test
        // looks for an image path inside that data.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("/img/cupd.png"));
        click(a, R.id.ll_collect);
        waitFor(() -> "收藏成功~".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen for the same good, loaded after collecting, shows the filled icon, so
        // the collected state comes from the server.
        GoodDetailActivity again = open(1);
        assertEquals(R.drawable.collection_select, shadowOf(((ImageView) again.findViewById(R.id.iv_collect)).getDrawable()).getCreatedFromResId());
        // Tapping collect again on the first screen removes the good from the favourites.
        click(a, R.id.ll_collect);
        waitFor(() -> "取消收藏~".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.tv_addCat);
        waitFor(() -> "购物车添加成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The cart count is updated after the add, so the test waits for it.
        waitFor(() -> "1".equals(text(a, R.id.tv_catNum)));
        click(a, R.id.iv_share);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_wx));
        // Choosing a share target closes the share dialog.
        assertFalse(share.isShowing());
        click(a, R.id.ll_cat);
        assertEquals(CatActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void freeGoodIsRefusedInTheCartAndBoughtOnlyOnce() {
        login("13800000000");
        GoodDetailActivity a = open(4);
        click(a, R.id.tv_addCat);
        assertEquals("免费兑换商品不能添加购物车~", ShadowToast.getTextOfLatestToast());
        click(a, R.id.tv_buy_now);
        Dialog buy = ShadowDialog.getLatestDialog();
        // The plus tap is refused for this good, so the quantity stays at one, as the confirm
        // intent's good shows.
        click(buy.findViewById(R.id.ll_add));
        assertEquals("免费兑换商品只能单次购买1件~", ShadowToast.getTextOfLatestToast());
        click(buy.findViewById(R.id.rel_confirm));
        Intent confirm = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(1, ((GoodEntity) confirm.getSerializableExtra("good")).getCount());
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        GoodDetailActivity a = open(1);
        // With no stored session, adding to the cart opens the login screen.
        click(a, R.id.tv_addCat);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
