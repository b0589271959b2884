// Stand-in for the ad SDK's show controller type: only SDKUtil's getter names it.
package com.brarovik.adsdk.configsdk.entity;

public interface IADMobGenShowAdController {
}
