package com.veltatec.zouyunjiazu.listeners;

import android.content.Intent;
import android.view.View;

import com.veltatec.zouyunjiazu.activity.OrderInfoActivity;
import com.veltatec.zouyunjiazu.adapter.AllOrderAdapter;
import com.veltatec.zouyunjiazu.bean.Address;
import com.veltatec.zouyunjiazu.bean.OrderBean;

/**
 * A row tap opens the order's detail screen with the row's order and goods and the address whose
 * aid the order names. The detail screen reads the pay status from the order itself.
 */
public class OrderItemClickListener implements View.OnClickListener {
    public final AllOrderAdapter adapter;
    public final int payStatus;
    public final int position;

    public OrderItemClickListener(AllOrderAdapter adapter, int payStatus, int position) {
        this.adapter = adapter;
        this.payStatus = payStatus;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OrderBean order = adapter.orders.get(position);
        Intent intent = new Intent(adapter.context, OrderInfoActivity.class);
        // The adapter holds the application context, so the activity needs a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(OrderInfoActivity.ORDER, order);
        intent.putExtra(OrderInfoActivity.GOODS, adapter.goodsList.get(position));
        intent.putExtra(OrderInfoActivity.ADDRESS, findAddress(adapter, order));
        adapter.context.startActivity(intent);
    }

    static Address findAddress(AllOrderAdapter adapter, OrderBean order) {
        if (adapter.addresses != null) {
            for (Address address : adapter.addresses) {
                if (address.getAid() == order.getAid()) {
                    return address;
                }
            }
        }
        return null;
    }
}
