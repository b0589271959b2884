package com.veltatec.zouyunjiazu.listeners;

import com.veltatec.zouyunjiazu.adapter.MyAddressAdapter;

/** The delete button reports type 3 and the row position to the adapter's listener. */
public class AddressDeleteClickListener extends AddressItemClickListener {

    public AddressDeleteClickListener(MyAddressAdapter adapter, int position) {
        super(adapter, position, 3);
    }
}
