// Stand-in for the ad SDK's item-tap callback (RefDialog's refresh).
package com.brarovik.adsdk.configsdk.entity;

public interface BrarovikItemInter {
    void clickChild(String type);
}
