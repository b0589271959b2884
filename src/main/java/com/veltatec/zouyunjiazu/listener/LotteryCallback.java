package com.veltatec.zouyunjiazu.listener;

/**
 * Tap on the lottery result: upload the prize, or (red packet) watch a video first.
 */
public interface LotteryCallback {
    void upLoad();

    void watchVideo();
}
