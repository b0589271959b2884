package com.veltatec.zouyunjiazu.listeners;

/**
 * Address-row callbacks: pick the row, or edit it.
 */
public interface AddressSelectListener2 {
    void selectAddress(int position);

    void editAddress(int position);
}
