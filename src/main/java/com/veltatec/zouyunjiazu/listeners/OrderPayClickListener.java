/*
 * Opens the order confirmation screen for the tapped row. It passes the order, the goods list
 * entry at the same position, and the address matched by the order's aid, which is null when none
 * matches; so the adapter's orders and goodsList must stay index-aligned.
 */
package com.veltatec.zouyunjiazu.listeners;

import android.content.Intent;
import android.view.View;

import com.veltatec.zouyunjiazu.activity.OrderInputActivity;
import com.veltatec.zouyunjiazu.adapter.AllOrderAdapter;
import com.veltatec.zouyunjiazu.bean.OrderBean;

/**
 * The pay button of an unpaid order opens the order confirmation screen, which pays it.
 */
public class OrderPayClickListener implements View.OnClickListener {
    public final AllOrderAdapter adapter;
    public final int position;

    public OrderPayClickListener(AllOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OrderBean order = adapter.orders.get(position);
        Intent intent = new Intent(adapter.context, OrderInputActivity.class);
        // Same reason as the detail tap: starting an activity from the adapter's context needs a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OrderInputActivity.ORDER, order);
        intent.putExtra(OrderInputActivity.GOODS, adapter.goodsList.get(position));
        intent.putExtra(OrderInputActivity.ADDRESS, OrderItemClickListener.findAddress(adapter, order));
        adapter.context.startActivity(intent);
    }
}
