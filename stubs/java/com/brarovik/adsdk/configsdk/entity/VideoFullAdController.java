// Stand-in for the ad SDK's full-screen video controller contract.
package com.brarovik.adsdk.configsdk.entity;

import android.content.Context;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;

public interface VideoFullAdController {
    boolean loadAd(Context context, BrarovikFullVideoView view, ADIntent intent, int ver,
                   BrarovikVideoFullAdListener listener);

    void showAd(Context context);

    void destroyAd();
}
