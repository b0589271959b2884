/*
 * Checks the favourites screen before and after a good is collected from its detail screen. An
 * empty list only raises a toast. Once good 2 is collected, it is listed by name, and a tap on its
 * row opens its detail screen with its id.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CollectActivityTest extends ServerTestBase {

    @Test
    public void listsCollectedGoodsAndOpensOne() {
        login("13800000000");
        start(CollectActivity.class);
        // The empty-state toast comes after the server's reply, so the test waits for it instead
        // of reading it at once.
        waitFor(() -> "您还没有收藏商品,请前往收藏~".equals(ShadowToast.getTextOfLatestToast()));
        click(GoodDetailActivityTest.open(2), R.id.ll_collect);
        waitFor(() -> "收藏成功~".equals(ShadowToast.getTextOfLatestToast()));
        // A new screen is started because the first one loaded its list before the good was
        // collected.
        CollectActivity a = start(CollectActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals("跑步腰包", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        Intent good = nextStarted();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals(2, good.getIntExtra("goodsId", 0));
    }
}
