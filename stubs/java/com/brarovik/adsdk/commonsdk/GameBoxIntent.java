// Stand-in for the ad SDK's game-box reload callback.
package com.brarovik.adsdk.commonsdk;

public interface GameBoxIntent {
    void startIntent(String query);
}
