// Stand-in for the ad SDK's game-box refresh callback.
package com.brarovik.adsdk.commonsdk;

public interface GameBoxRefresh {
    void startRefresh();
}
