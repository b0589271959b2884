// Stand-in for the ad SDK's splash listener.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikSplashAdListener {
    void onADFailed(String msg);

    void onADReceiv();

    void onAdClose();

    void onADExposure();

    void onADClick();
}
