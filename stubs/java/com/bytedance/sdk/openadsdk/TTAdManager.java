// Stand-in for Pangle's ad manager: keeps the network app id and creates ad clients.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(appId);
    }

    /** The placeholder ads need no phone-state or location permission, so nothing is asked. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
