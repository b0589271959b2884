// Stand-in for Pangle's reward video: shows the placeholder video screen; watched to the end it
// reports completion and the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTBaseVideoActivity.show(activity, new TTBaseVideoActivity.Session() {
            @Override
            public void onShow() {
                listener.onAdShow();
            }

            @Override
            public void onClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onComplete() {
                listener.onVideoComplete();
                // The reward is always reported as verified here, while Pangle can report it
                // unverified when its reward check fails.
                listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName());
            }

            @Override
            public void onClose(boolean completed) {
                listener.onAdClose();
            }
        });
    }
}
