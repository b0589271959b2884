/*
 * Checks collections: goods 2, collected from its own screen, becomes the list's only row, and
 * tapping that row opens the goods screen for id 2.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;

import org.junit.Test;

public class MyCollectedActivityTest extends BScreenTestBase {

    @Test
    public void collectedGoodsAreListedAndOpen() {
        loginB(PHONE);
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, intent(GoodsInfoActivity.class).putExtra(GoodsInfoActivity.GOODSID, 2));
        waitFor(() -> goods.goods != null);
        click(goods, R.id.collection);
        waitFor(() -> goods.goods.getIsColl() == 1);

        MyCollectedActivity collected = start(MyCollectedActivity.class);
        View row = row(collected.recyclerview, 0);
        assertEquals("跑步腰包", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(1, collected.adapter.getItemCount());
        click(row.findViewById(R.id.item_layout));
        Intent open = next();
        assertEquals(GoodsInfoActivity.class.getName(), open.getComponent().getClassName());
        // With a default of 0, a missing extra fails the check.
        assertEquals(2, open.getIntExtra(GoodsInfoActivity.GOODSID, 0));
    }
}
