// Stand-in for the ad SDK's game-box options: immersive status bar, and the title bar with its
// close and refresh buttons.
package com.brarovik.adsdk.configsdk.entity;

public class AdGameBoxSlot {
    private boolean immersive;
    private boolean existNav;

    public boolean getImmersive() {
        return immersive;
    }

    public boolean getExistNav() {
        return existNav;
    }

    public static class Builder {
        private final AdGameBoxSlot slot = new AdGameBoxSlot();

        public Builder setImmersive(boolean immersive) {
            slot.immersive = immersive;
            return this;
        }

        public Builder setExistNav(boolean existNav) {
            slot.existNav = existNav;
            return this;
        }

        public AdGameBoxSlot build() {
            return slot;
        }
    }
}
