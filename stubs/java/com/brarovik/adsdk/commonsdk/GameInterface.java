// Stand-in for the ad SDK's game callback: only stored by SDKUtil, no member is called.
package com.brarovik.adsdk.commonsdk;

public interface GameInterface {
}
