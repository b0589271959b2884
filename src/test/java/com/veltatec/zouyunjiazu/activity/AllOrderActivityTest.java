/*
 * Checks that the order list screen's tabs sort orders by state. Orders are first placed through
 * the goods screen and then left in three states: unpaid, paid with balance, and paid then shipped
 * on the test server. `tab` switches the pager and blocks until that page's adapter holds the
 * expected row count, so the row lookups after it read loaded data. The tests also check that an
 * unpaid row's pay button reopens the order screen, and that tapping a row opens that order's
 * details.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.bean.OrderBean;
import com.veltatec.zouyunjiazu.fragment.AllOrderFragment;

import org.junit.Test;

public class AllOrderActivityTest extends BScreenTestBase {

    /**
     * Each pager page must be an AllOrderFragment, since the fragment is cast straight from
     * `fragments`. The wait needs the adapter to exist and to hold exactly `rows` items, so a
     * wrong count waits rather than passing early.
     */
    private static AllOrderFragment tab(AllOrderActivity orders, int position, int rows) {
        orders.viewPager.setCurrentItem(position);
        AllOrderFragment tab = (AllOrderFragment) orders.fragments.get(position);
        waitFor(() -> tab.adapter != null && tab.adapter.getItemCount() == rows);
        return tab;
    }

    /**
     * Reads only the first row, so the tabs checked with it should hold one order each.
     */
    private static String status(AllOrderFragment tab) {
        return ((TextView) row(tab.recyclerview, 0).findViewById(R.id.order_status)).getText().toString();
    }

    @Test
    public void tabsFilterOrdersByState() {
        loginB(PHONE);
        addAddress("张三");
        // Goods 1 stays unpaid and goods 2 is paid. Goods 3 is paid and then shipped on the
        // server, using the order number carried in its order screen intent.
        preOrder(1, 1);
        payWithBalance(preOrder(2, 1));
        Intent sent = preOrder(3, 1);
        payWithBalance(sent);
        server.ship(((OrderBean) sent.getSerializableExtra(OrderInputActivity.ORDER)).getOtrandNo());

        AllOrderActivity orders = start(AllOrderActivity.class);
        // The first tab lists all three orders. Tabs 1 to 3 should then hold one order each, in
        // the state their label names.
        tab(orders, 0, 3);
        AllOrderFragment unpaid = tab(orders, 1, 1);
        assertEquals("等待买家付款", status(unpaid));
        assertEquals("等待发货", status(tab(orders, 2, 1)));
        assertEquals("已发货", status(tab(orders, 3, 1)));
        // No order reaches the fifth tab's state, so it is only switched to, with no wait for
        // rows, and its empty view must show.
        orders.viewPager.setCurrentItem(4);
        assertEquals(View.VISIBLE, ((AllOrderFragment) orders.fragments.get(4)).nodata.getVisibility());

        click(row(unpaid.recyclerview, 0).findViewById(R.id.pay));
        Intent pay = next();
        assertEquals(OrderInputActivity.class.getName(), pay.getComponent().getClassName());
        // 39.9 is the unit price of goods 1 at a count of one.
        assertEquals(39.9f, ((OrderBean) pay.getSerializableExtra(OrderInputActivity.ORDER)).getOrderMoney(), 0.001);
    }

    @Test
    public void rowOpensOrderInfoOfOrdersWithTheSameGoods() {
        loginB(PHONE);
        addAddress("张三");
        preOrder(2, 1);
        // Two orders of the same goods: count 1 left unpaid, and count 2 paid.
        Intent order = preOrder(2, 2);
        payWithBalance(order);
        AllOrderActivity orders = start(AllOrderActivity.class);
        AllOrderFragment all = tab(orders, 0, 2);
        // Both orders hold the same goods: each row shows them whole.
        for (int i = 0; i < 2; i++) {
            assertEquals("跑步腰包", ((TextView) row(all.recyclerview, i).findViewById(R.id.title)).getText().toString());
            assertEquals("59.0", ((TextView) row(all.recyclerview, i).findViewById(R.id.price)).getText().toString());
        }
        // The test expects row 1 to be the paid order of count 2, so its detail shows the
        // shipping-wait status.
        click(row(all.recyclerview, 1));
        OrderInfoActivity info = start(OrderInfoActivity.class, next());
        assertEquals("跑步腰包", info.title.getText().toString());
        assertEquals("59.0", info.price.getText().toString());
        assertEquals("等待发货", info.status.getText().toString());
        assertEquals(((OrderBean) order.getSerializableExtra(OrderInputActivity.ORDER)).getOtrandNo(), info.ordernum.getText().toString());
        assertEquals("收货人：张三", info.name.getText().toString());
        assertEquals("X2", info.num.getText().toString());
        // 118.0 is the count 2 times the unit price 59.0.
        assertEquals("118.0", info.needtopay.getText().toString());
    }
}
