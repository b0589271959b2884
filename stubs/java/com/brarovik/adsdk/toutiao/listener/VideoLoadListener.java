// Stand-in for the SDK's Pangle reward-video listener: passes Pangle's events on to the SDK
// listener, and on show starts AppRewardVideoStateService (the skip label on the video screen).
package com.brarovik.adsdk.toutiao.listener;

import android.content.Context;
import android.content.Intent;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.toutiao.video.AppRewardVideoStateService;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class VideoLoadListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private final BrarovikVideoAdListener listener;
    private final AdVideoSlot slot;

    public VideoLoadListener(BrarovikVideoAdListener listener, ADIntent intent, AdVideoSlot slot) {
        this.listener = listener;
        this.slot = slot;
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
        Context context = BrarovikMobSDK.instance().getContext();
        if (context != null) {
            context.startService(new Intent(context, AppRewardVideoStateService.class));
        }
    }

    @Override
    public void onAdVideoBarClick() {
        listener.onAdClick();
    }

    @Override
    public void onAdClose() {
        listener.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        listener.playCompletion();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        listener.onRewardVerify(rewardVerify, slot);
    }
}
