// Stand-in for the ad SDK's banner controller contract.
package com.brarovik.adsdk.configsdk.entity;

import android.widget.RelativeLayout;

import com.brarovik.adsdk.configsdk.ad.IADMobGenAd;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;

public interface IADMobGenBannerAdController {
    RelativeLayout createBannerContainer(IADMobGenAd ad);

    void destroyAd();

    boolean loadAd(IADMobGenAd ad, RelativeLayout viewgroup, ADIntent adIntent, boolean isOpen,
                   BrarovikBannerAdListener listener);
}
