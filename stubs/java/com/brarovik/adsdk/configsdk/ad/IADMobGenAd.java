// Stand-in for the ad SDK's ad-view contract that network controllers work on.
package com.brarovik.adsdk.configsdk.ad;

import android.app.Activity;

public interface IADMobGenAd {
    boolean isDestroy();

    Activity getActivity();

    /** When a ViewGroup, the controller adds its ad container into it. */
    Object getParam();
}
