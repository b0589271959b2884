package com.veltatec.zouyunjiazu.listener;

/**
 * The screen-side name of the address-row callbacks the list adapter takes.
 */
public interface AddressSelectListener2 extends com.veltatec.zouyunjiazu.listeners.AddressSelectListener2 {
}
