// Stand-in for the ad SDK's reward video listener.
package com.brarovik.adsdk.configsdk.ad.listener;

import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;

public interface BrarovikVideoAdListener {
    void onAdFailed(String msg);

    void playCompletion();

    void onRewardVerify(boolean rewardVerify, AdVideoSlot adVideoSlot);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
