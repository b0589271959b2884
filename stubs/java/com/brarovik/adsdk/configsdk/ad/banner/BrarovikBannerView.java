// Stand-in for the ad SDK's banner view: finds the network configured for the placement and
// drives its banner controller (created by name through ControllerImpTool) inside this view.
package com.brarovik.adsdk.configsdk.ad.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.brarovik.adsdk.configsdk.ad.IADMobGenAd;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.change.ControllerImpTool;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.IADMobGenBannerAdController;

public class BrarovikBannerView extends RelativeLayout implements IADMobGenAd {
    private final Activity activity;
    private final String placeId;
    private BrarovikBannerAdListener listener;
    private IADMobGenBannerAdController controller;
    private boolean destroy;

    public BrarovikBannerView(Activity activity, String placeId) {
        super(activity);
        this.activity = activity;
        this.placeId = placeId;
    }

    public void setListener(BrarovikBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ADIntent intent = ControllerImpTool.getAdIntent(placeId, ControllerImpTool.BANNER);
        controller = intent == null ? null
                : (IADMobGenBannerAdController) ControllerImpTool.getController(intent, ControllerImpTool.BANNER);
        if (controller == null || !controller.loadAd(this, controller.createBannerContainer(this), intent, true, listener)) {
            listener.onADFailed("no banner ad for " + placeId);
        }
    }

    public void destroy() {
        destroy = true;
        if (controller != null) {
            controller.destroyAd();
        }
    }

    @Override
    public boolean isDestroy() {
        return destroy;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Object getParam() {
        return this;
    }
}
