// Stand-in for the ad SDK's entry point: keeps the app id, the application context and the scenes
// switch (1 = game box open, from the config), and starts SDKUtil.
package com.brarovik.adsdk.configsdk.common;

import android.content.Context;

import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;

public class BrarovikMobSDK {
    private static final BrarovikMobSDK INSTANCE = new BrarovikMobSDK();
    private Context context;
    private String appId;
    private int scenesSwitch;

    public static BrarovikMobSDK instance() {
        return INSTANCE;
    }

    public void initSdk(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        SDKUtil.getInstance().init(true, this.context);
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public int getScenesSwitch() {
        return scenesSwitch;
    }

    public void setScenesSwitch(int scenesSwitch) {
        this.scenesSwitch = scenesSwitch;
    }
}
