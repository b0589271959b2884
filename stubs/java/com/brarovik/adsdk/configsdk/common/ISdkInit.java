// Stand-in for the ad SDK's per-network init contract.
package com.brarovik.adsdk.configsdk.common;

import com.brarovik.adsdk.configsdk.entity.ADIntent;

public interface ISdkInit {
    void init(ADIntent intent);
}
