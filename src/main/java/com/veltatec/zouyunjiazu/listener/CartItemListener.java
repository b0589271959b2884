package com.veltatec.zouyunjiazu.listener;

/**
 * Confirmation of deleting the chosen cart rows.
 */
public interface CartItemListener {
    void delete();
}
