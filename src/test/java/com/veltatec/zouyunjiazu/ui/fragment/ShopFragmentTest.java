/*
 * Checks the shop tab of the main screen: the goods grid, the banner, the cart badge, the search
 * and cart entries, and the service call that depends on the phone permission. Taps are checked
 * through the intents they start. The permission answer is fed back to the main activity by hand.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ui.activity.CatActivity;
import com.veltatec.zouyunjiazu.ui.activity.GoodDetailActivity;
import com.veltatec.zouyunjiazu.ui.activity.SearchActivity;
import com.veltatec.zouyunjiazu.utils.CatNumUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ShopFragmentTest extends TabsTestBase {

    @Test
    public void goodsBannerCartBadgeAndTaps() {
        main("13800000000");
        tab(1);
        RecyclerView goods = find(R.id.recycler_view);
        click(row(goods, 0));
        Intent good = nextStarted();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals(1, good.getIntExtra("goodsId", 0));
        // The first good opens its detail with goodsId 1 and a count extra of 1231; the grid shows
        // three goods in two columns.
        assertEquals(1231, good.getIntExtra("count", 0));
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) goods.getLayoutManager()).getSpanCount());
        // The banner comes by its own request (getShopBanner).
        waitFor(() -> ((ViewGroup) find(R.id.ll_pot)).getChildCount() == 2);
        click(((ViewGroup) ((ViewGroup) find(R.id.xBanner)).getChildAt(0)).getChildAt(1));
        Intent web = nextStarted();
        assertEquals("走运值兑换", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/img/shop2.png", web.getStringExtra("url"));

        post("addCat", "{\"token\":\"" + token + "\",\"gid\":2,\"gnumber\":1}");
        // The badge is refreshed by calling getCatNum with the main activity after the server-side
        // add, and it then shows 1.
        CatNumUtils.getCatNum(main);
        waitFor(() -> text(R.id.tv_catNum).equals("1"));
        tap(R.id.iv_cat);
        assertEquals(CatActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.rel_search);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        SwipeRefreshLayout refresh = find(R.id.swipeRefreshLayout);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // After the refresh finishes, the grid still holds the same three goods.
        assertEquals(3, goods.getAdapter().getItemCount());
    }

    @Test
    public void callServiceWithThePhonePermissionGrantedOrRefused() {
        main("13800000000");
        tab(1);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.iv_call);
        // With the permission denied, the tap requests it, which Robolectric records as a started
        // intent with the request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Feeding back a denial makes the screen show a toast and start no call.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请手动在设置打开拨打电话权限~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Once the permission is granted, the same tap starts the call intent straight away with
        // the service number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(R.id.iv_call);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
