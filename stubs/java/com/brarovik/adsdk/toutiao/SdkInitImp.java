// Stand-in for the SDK's Pangle adapter init: gives the network app id to the (stand-in) Pangle
// ad manager, which the video controllers use.
package com.brarovik.adsdk.toutiao;

import com.brarovik.adsdk.configsdk.common.ISdkInit;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.bytedance.sdk.openadsdk.TTAdManager;

public class SdkInitImp implements ISdkInit {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager get() {
        return AD_MANAGER;
    }

    public static void initAppId(String appId) {
        AD_MANAGER.setAppId(appId);
    }

    @Override
    public void init(ADIntent intent) {
        initAppId(intent.getAppId());
    }
}
