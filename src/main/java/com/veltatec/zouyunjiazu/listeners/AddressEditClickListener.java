package com.veltatec.zouyunjiazu.listeners;

import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;

/** The edit button reports type 2 and the row position to the adapter's listener. */
public class AddressEditClickListener extends AddressItemClickListener {

    public AddressEditClickListener(MyAddressAdapter adapter, int position) {
        super(adapter, position, 2);
    }
}
