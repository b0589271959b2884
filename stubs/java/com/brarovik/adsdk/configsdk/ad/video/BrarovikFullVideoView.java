// Stand-in for the ad SDK's full-screen video: finds the network configured for the placement and
// drives its full-video controller (created by name through ControllerImpTool).
package com.brarovik.adsdk.configsdk.ad.video;

import android.app.Activity;
import android.content.Context;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.change.ControllerImpTool;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.VideoFullAdController;

public class BrarovikFullVideoView {
    private final Activity activity;
    private final String placeId;
    private final int orientation;
    private BrarovikVideoFullAdListener listener;
    private VideoFullAdController controller;

    public BrarovikFullVideoView(Activity activity, String placeId, int orientation) {
        this.activity = activity;
        this.placeId = placeId;
        this.orientation = orientation;
    }

    public void setListener(BrarovikVideoFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ADIntent intent = ControllerImpTool.getAdIntent(placeId, ControllerImpTool.FULL_VIDEO);
        controller = intent == null ? null
                : (VideoFullAdController) ControllerImpTool.getController(intent, ControllerImpTool.FULL_VIDEO);
        if (controller == null || !controller.loadAd(activity, this, intent, orientation, listener)) {
            listener.onError("no full video ad for " + placeId);
        }
    }

    public void showAd(Context context) {
        if (controller != null) {
            controller.showAd(context);
        }
    }

    /** Nothing destroys a full video view, so it stays live. */
    public boolean isDestroy() {
        return false;
    }
}
