package com.veltatec.zouyunjiazu.listener;

/**
 * One click on a dialog button.
 */
public interface ClickCallback {
    void click();
}
