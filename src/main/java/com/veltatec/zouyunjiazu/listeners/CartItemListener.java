package com.veltatec.zouyunjiazu.listeners;

/**
 * The screen-side name of the cart delete confirmation the dialog takes.
 */
public interface CartItemListener extends com.veltatec.zouyunjiazu.listener.CartItemListener {
}
