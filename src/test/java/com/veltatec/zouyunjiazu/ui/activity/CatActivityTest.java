/*
 * Exercises the cart screen end to end. Two goods are added from their detail screens and the cart
 * is opened from the detail screen's cart link. Selection drives the total and the checkout label,
 * and a row's plus button changes the total. Edit mode turns the checkout button into delete with
 * a confirm dialog. The detail screen's cart count and a freshly started cart screen then show
 * that the deletion and the earlier quantity change reached the server.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CatActivityTest extends ServerTestBase {

    /**
     * Opens a good's detail screen, adds it to the cart and waits for the success toast. The toast
     * is reset so that a later wait for the same text cannot match this one.
     */
    static GoodDetailActivity addToCart(int goodsId) {
        GoodDetailActivity detail = GoodDetailActivityTest.open(goodsId);
        click(detail, R.id.tv_addCat);
        waitFor(() -> "购物车添加成功~".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        return detail;
    }

    @Test
    public void selectsCountsEditsAndDeletesRows() {
        login("13800000000");
        addToCart(1);
        GoodDetailActivity detail = addToCart(2);
        waitFor(() -> "2".equals(text(detail, R.id.tv_catNum)));
        click(detail, R.id.ll_cat);
        CatActivity cat = start(CatActivity.class, nextStarted());
        RecyclerView list = cat.findViewById(R.id.recycler_view);
        row(list, 1);
        click(cat, R.id.iv_selectAll);
        // With both rows selected the total is 98.9: good 1 at 39.9 plus good 2 at 59.
        assertEquals("¥ 98.9", text(cat, R.id.tv_total_Money));
        assertEquals("结算（2）", text(cat, R.id.tv_jieSuan));
        click(row(list, 0).findViewById(R.id.tv_add));
        // Plus on row 0 raises the total by 39.9, from 98.9 to 138.8, so row 0 holds good 1, now
        // with a count of two.
        waitFor(() -> "¥ 138.8".equals(text(cat, R.id.tv_total_Money)));

        click(cat, R.id.tv_title_right);
        // In edit mode the checkout button reads delete.
        assertEquals("删除", text(cat, R.id.tv_jieSuan));
        // Select-all is tapped again, which clears the selection, so the delete tap is refused
        // with a toast.
        click(cat, R.id.iv_selectAll);
        click(cat, R.id.tv_jieSuan);
        assertEquals("亲,你还没有选择商品~", ShadowToast.getTextOfLatestToast());
        // Only row 1, good 2, is selected, and the dialog's confirm button deletes it.
        click(row(list, 1).findViewById(R.id.iv_isSelect));
        click(cat, R.id.tv_jieSuan);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(cat, R.id.title_left);
        assertTrue(cat.isFinishing());
        // The detail screen's cart count drops from 2 to 1.
        assertEquals("1", text(detail, R.id.tv_catNum));
        CatActivity again = start(CatActivity.class);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        // The remaining row keeps the count of two from the earlier plus tap, so the fresh screen
        // shows server data.
        assertEquals("2", ((android.widget.TextView) row(again, R.id.recycler_view, 0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.GONE, again.findViewById(R.id.rel_noData).getVisibility());
    }
}
