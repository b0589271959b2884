// Stand-in for the ad SDK's game-start callback: only a field type in SDKUtil.
package com.brarovik.adsdk.commonsdk;

public interface GameStartInterface {
}
