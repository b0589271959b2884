package com.veltatec.zouyunjiazu.listeners;

/**
 * The adapter-side name of the pay-way choice; one type serves both the adapter and the dialog.
 */
public interface PayWayListener extends com.veltatec.zouyunjiazu.listener.PayWayListener {
}
