package com.veltatec.zouyunjiazu.listeners;

/**
 * Reward-video progress: loaded or failed, shown, clicked.
 */
public interface RewardVideoListener {
    void downLoadFail();

    void downLoadSuccess();

    void showSuccess();

    void videoClick();
}
