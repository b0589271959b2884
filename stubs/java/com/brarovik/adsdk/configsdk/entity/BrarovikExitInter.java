// Stand-in for the ad SDK's exit-dialog callback: button 1 is yes, button 2 is no.
package com.brarovik.adsdk.configsdk.entity;

public interface BrarovikExitInter {
    void startBtn1();

    void startBtn2();
}
