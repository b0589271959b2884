package com.veltatec.zouyunjiazu.listener;

import com.veltatec.zouyunjiazu.entity.DialogAddressEntity;

/**
 * Pick of one pickup place in the address dialog.
 */
public interface AddressSelectListener {
    void selectAddress(DialogAddressEntity entity);
}
