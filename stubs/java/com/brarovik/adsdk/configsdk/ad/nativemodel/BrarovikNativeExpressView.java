// Stand-in for the ad SDK's native express ad: the game box only destroys one (none is ever made).
package com.brarovik.adsdk.configsdk.ad.nativemodel;

public class BrarovikNativeExpressView {
    public void destroy() {
    }
}
