/*
 * Checks the goods detail screen. `open` starts it with a goods id and the change flag, then waits
 * until the goods have loaded. The first test collects the goods, takes the first address and
 * orders two with a remark. The second test checks the refusals for a change-flagged screen, for
 * no login and for no address.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.OrderBean;

import org.junit.Test;

public class GoodsInfoActivityTest extends BScreenTestBase {

    /**
     * `isChange` travels under the ISCHANEE extra.
     */
    private static GoodsInfoActivity open(int gid, boolean isChange) {
        GoodsInfoActivity goods = start(GoodsInfoActivity.class, intent(GoodsInfoActivity.class)
                .putExtra(GoodsInfoActivity.GOODSID, gid).putExtra(GoodsInfoActivity.ISCHANEE, isChange));
        waitFor(() -> goods.goods != null);
        return goods;
    }

    @Test
    public void showsCollectsAndPreOrders() {
        loginB(PHONE);
        addAddress("张三");
        GoodsInfoActivity goods = open(1, false);
        assertEquals("运动水杯", goods.name.getText().toString());
        assertEquals("￥39.9", goods.price.getText().toString());
        click(goods, R.id.collection);
        waitFor(() -> goods.goods.getIsColl() == 1);
        // A fresh screen reads the collected flag back from the server, not from the first screen.
        assertEquals(1, open(1, false).goods.getIsColl());

        useFirstAddress(goods);
        assertTrue(goods.addressStr.getText().toString().endsWith("1号楼"));
        click(goods, R.id.pay);
        ((TextView) goods.pop.findViewById(R.id.remark)).setText("下午送");
        // The count starts at 1, so one tap on add makes it 2.
        click(goods.pop.findViewById(R.id.add));
        assertEquals("2", ((TextView) goods.pop.findViewById(R.id.num)).getText().toString());
        click(goods.pop.findViewById(R.id.submit_btn));
        Intent next = next();
        assertEquals(OrderInputActivity.class.getName(), next.getComponent().getClassName());
        OrderBean order = (OrderBean) next.getSerializableExtra(OrderInputActivity.ORDER);
        assertEquals(2, order.getGnumber());
        // 2 × 39.9 = 79.8.
        assertEquals(79.8f, order.getOrderMoney(), 0.001);
        // The remark typed in the popup is stored on the user's first order on the server.
        assertEquals("下午送", server.orders(PHONE).get(0).getString("goodsRemarks"));
    }

    @Test
    public void refusedInputs() {
        // No login yet. With the change flag set, add leaves the count at 1, and pay opens the
        // login screen instead of ordering.
        GoodsInfoActivity goods = open(1, true);
        click(goods, R.id.specifications);
        click(goods.pop.findViewById(R.id.add));
        assertEquals("1", ((TextView) goods.pop.findViewById(R.id.num)).getText().toString());
        click(goods, R.id.pay);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loginB(PHONE);
        // Logged in now, but no address has been picked, so pay is refused.
        click(open(1, false), R.id.pay);
        toast("请选择收货地址！");
    }
}
