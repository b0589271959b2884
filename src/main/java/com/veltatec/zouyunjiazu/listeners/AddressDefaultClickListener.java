package com.veltatec.zouyunjiazu.listeners;

import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;

/** The default radio reports type 1 and the row position to the adapter's listener. */
public class AddressDefaultClickListener extends AddressItemClickListener {

    public AddressDefaultClickListener(MyAddressAdapter adapter, int position) {
        super(adapter, position, 1);
    }
}
