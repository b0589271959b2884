// Stand-in for the ad SDK's network configuration type (what SDKUtil.getConfig returns).
package com.brarovik.adsdk.configsdk.entity;

public interface IADMobGenConfiguration {
}
