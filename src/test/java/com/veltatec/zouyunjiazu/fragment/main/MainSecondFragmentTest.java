/*
 * Robolectric tests for the shop tab of MainActivity. Whether logged out or logged in, the tab
 * lists five goods and opens GoodsInfoActivity with the tapped row's goods id. From this tab the
 * goods are not exchange goods.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.BTestBase;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;

import org.junit.Test;

/** The shop tab: the same request answers a plain list logged in and {"dataList": [...]} logged out. */
public class MainSecondFragmentTest extends BTestBase {

    /**
     * Switches to the shop tab through auto_rl and waits until the asynchronous load has filled
     * all five goods.
     */
    private static RecyclerView shop() {
        MainActivity main = startMain();
        click(main, R.id.auto_rl);
        RecyclerView grid = main.mainSecondFragment.getView().findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter().getItemCount() == 5);
        return grid;
    }

    @Test
    public void loggedOutListsAllGoods() {
        RecyclerView grid = shop();
        row(grid, 3).performClick();
        Intent info = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 3 opens goods id 4, and the logged-in test's row 0 opens id 1. ISCHANEE is read with
        // a default of true, so false must come from the intent.
        assertEquals(4, info.getIntExtra(GoodsInfoActivity.GOODSID, 0));
        assertFalse(info.getBooleanExtra(GoodsInfoActivity.ISCHANEE, true));
    }

    @Test
    public void loggedInListsAllGoods() {
        loginB("13900000000");
        row(shop(), 0).performClick();
        assertEquals(1, nextStarted().getIntExtra(GoodsInfoActivity.GOODSID, 0));
    }
}
