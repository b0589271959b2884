// Stand-in for the ad SDK's game-box host callback (the page asks the app to sign in).
package com.brarovik.adsdk.commonsdk;

public interface GameBoxDatas {
    void startLogin();
}
