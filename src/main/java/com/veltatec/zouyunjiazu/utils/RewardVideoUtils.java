package com.veltatec.zouyunjiazu.utils;

import android.app.Activity;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.listeners.RewardVideoListener;

/**
 * Loads a reward video ad and shows it as soon as it has downloaded. The listener hears the load
 * result, the moment the ad is shown (the reward is granted then) and a click on it.
 */
public class RewardVideoUtils {

    private Activity activity;
    private BrarovikVideoView videoView;

    public RewardVideoUtils(Activity activity) {
        this.activity = activity;
    }

    public void loadVideo(final RewardVideoListener listener) {
        AdVideoSlot adVideoSlot = new AdVideoSlot.Builder()
                .setCodeId("2000123")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("" + SPUtils.get(App.getContext(), "userPhone", ""))
                .setOrientation(1)
                .build();
        // A shown video cannot be shown again, so every load uses a new view.
        if (videoView != null) {
            videoView.destroy();
        }
        final BrarovikVideoView view = new BrarovikVideoView(activity, adVideoSlot);
        videoView = view;
        view.setListener(new BrarovikVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                listener.downLoadSuccess();
                view.showAd();
            }

            @Override
            public void onVideoDownloadFailed() {
                listener.downLoadFail();
            }

            @Override
            public void onAdFailed(String reason) {
                listener.downLoadFail();
            }

            @Override
            public void onAdShow() {
                listener.showSuccess();
            }

            @Override
            public void onAdClick() {
                listener.videoClick();
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void playCompletion() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, AdVideoSlot slot) {
            }
        });
        view.loadAd();
    }

    /**
     * Releases the ad and the activity; called from the activity's onDestroy.
     */
    public void setNull() {
        if (videoView != null) {
            videoView.destroy();
            videoView = null;
        }
        activity = null;
    }
}
