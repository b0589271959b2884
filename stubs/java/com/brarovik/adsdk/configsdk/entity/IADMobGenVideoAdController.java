// Stand-in for the ad SDK's reward video controller contract.
package com.brarovik.adsdk.configsdk.entity;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;

public interface IADMobGenVideoAdController {
    boolean loadAd(BrarovikVideoView view, ADIntent intent, AdVideoSlot slot, boolean isVer,
                   BrarovikVideoAdListener listener);

    boolean isReady();

    void showAd();

    void destroyAd();

    void pause();

    void resume();
}
