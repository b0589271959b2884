// Stand-in for the ad SDK's banner listener.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikBannerAdListener {
    void onADExposure();

    void onADFailed(String msg);

    void onADClick();

    void onAdClose();

    void onADReceiv();
}
