// Stand-in for the ad SDK's interstitial listener.
package com.brarovik.adsdk.configsdk.ad.listener;

public interface BrarovikInsertitailAdListener {
    void onADExposure();

    void onADFailed(String msg);

    void onADClick();

    void onADOpen();

    void onAdClose();

    void onADReceiv();

    void onADLeftApplication();
}
