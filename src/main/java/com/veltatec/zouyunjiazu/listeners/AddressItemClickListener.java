package com.veltatec.zouyunjiazu.listeners;

import android.view.View;

import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;
import com.veltatec.zouyunjiazu.util.OnOperateClickListener;

/**
 * A row tap reports type 4 (use) and the row position to the adapter's listener; the row's
 * buttons report their own types through the subclasses.
 */
public class AddressItemClickListener implements View.OnClickListener {
    public final MyAddressAdapter adapter;
    public final int position;
    private final int type;

    public AddressItemClickListener(MyAddressAdapter adapter, int position) {
        this(adapter, position, 4);
    }

    AddressItemClickListener(MyAddressAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        OnOperateClickListener listener = MyAddressAdapter.getOperateClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(type, position);
        }
    }
}
