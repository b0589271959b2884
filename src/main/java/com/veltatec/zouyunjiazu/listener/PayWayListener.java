package com.veltatec.zouyunjiazu.listener;

/**
 * Choice of a pay way, by its index.
 */
public interface PayWayListener {
    void selectPayWay(int payWay);
}
