/*
 * Checks the first page of the coupon screen. Two coupons from the test server are listed with
 * their name and type, and their action button only shows a toast. The title button toggles a
 * manage mode that shows selection marks and a delete bar; the bar's count follows select-all, but
 * deleting is refused. The page is then detached and attached again to check that it ends with its
 * loading view hidden and the list still holding two rows.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CouponActivityTest extends ServerTestBase {

    @Test
    public void listsCouponsAndManagesThem() {
        login("13800000000");
        CouponActivity a = start(CouponActivity.class);
        // The list is in the first page fragment's view, not in the activity layout, so it is
        // reached through the fragments list.
        RecyclerView list = a.fragments.get(0).getView().findViewById(R.id.recycler_view);
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("满100减10", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("满减券", ((TextView) row(list, 0).findViewById(R.id.tv_type)).getText().toString());
        click(row(list, 0).findViewById(R.id.iv_right));
        assertEquals("优惠券尚在开发中,还不能使用~", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tv_title_right);
        assertEquals("取消", text(a, R.id.tv_title_right));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rel_delete).getVisibility());
        // Manage mode shows a selection mark on each row.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_select).getVisibility());
        click(a, R.id.iv_selectAll);
        // Select-all marks both coupons, so the delete button counts 2.
        assertEquals("删除（2）", text(a, R.id.tv_delete));
        click(a, R.id.tv_delete);
        assertEquals("优惠券,暂且不能删除~", ShadowToast.getTextOfLatestToast());
        // A second tap on the title button leaves manage mode and hides the delete bar again.
        click(a, R.id.tv_title_right);
        assertEquals("管理", text(a, R.id.tv_title_right));
        assertEquals(View.GONE, a.findViewById(R.id.rel_delete).getVisibility());

        // A page is detached and attached again when a pager drops its view, then shown again.
        Fragment page = a.fragments.get(0);
        // commitNow applies each transaction at once, so the page's view is rebuilt before the
        // visibility hint is set.
        a.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        page.setUserVisibleHint(true);
        settle();
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_load).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
