// Stand-in for the ad SDK's full-screen video listener.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikVideoFullAdListener {
    void onError(String msg);

    void onFullScreenVideoCached();

    void onAdClose();

    void onAdVideoBarClick();

    void onAdShow();

    void onVideoComplete();

    void onSkippedVideo();
}
