// Stand-in for the ad SDK's reward video: finds the network configured for the slot's code id and
// drives its video controller (created by name through ControllerImpTool).
package com.brarovik.adsdk.configsdk.ad.video;

import android.app.Activity;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.change.ControllerImpTool;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.entity.IADMobGenVideoAdController;

public class BrarovikVideoView {
    private final Activity activity;
    private final AdVideoSlot slot;
    private BrarovikVideoAdListener listener;
    private IADMobGenVideoAdController controller;
    private boolean destroy;

    public BrarovikVideoView(Activity activity, AdVideoSlot slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void setListener(BrarovikVideoAdListener listener) {
        this.listener = listener;
    }

    /** The listener must be set first: the controller reports to the one given here. */
    public void loadAd() {
        ADIntent intent = ControllerImpTool.getAdIntent(slot.getCodeId(), ControllerImpTool.VIDEO);
        controller = intent == null ? null
                : (IADMobGenVideoAdController) ControllerImpTool.getController(intent, ControllerImpTool.VIDEO);
        if (controller == null || !controller.loadAd(this, intent, slot, slot.getOrientation() == 1, listener)) {
            listener.onAdFailed("no video ad for " + slot.getCodeId());
        }
    }

    public void showAd() {
        if (controller != null) {
            controller.showAd();
        }
    }

    public void destroy() {
        destroy = true;
        if (controller != null) {
            controller.destroyAd();
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isDestroy() {
        return destroy;
    }
}
