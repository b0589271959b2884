package com.veltatec.zouyunjiazu.listeners;

/**
 * The screen-side name of the lottery-result callbacks the dialog takes.
 */
public interface LotteryCallback extends com.veltatec.zouyunjiazu.listener.LotteryCallback {
}
