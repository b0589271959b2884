/*
 * Loads a UnifiedBannerView into a RelativeLayout container and forwards the banner's callbacks to
 * a BrarovikBannerAdListener. loadAd adopts the given container, detaches it from any parent and
 * destroys the previous banner. It then builds a new banner sized to the screen width at a 6.4:1
 * ratio, inserts the container into the ad's param when that is a ViewGroup, and starts loading.
 * createBannerContainer lazily supplies a white container, and destroyAd releases the current
 * banner. layout and bannerView are shared across these calls, so each controller holds at most
 * one banner at a time.
 */
package com.brarovik.adsdk.gdt.banner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.brarovik.adsdk.configsdk.ad.IADMobGenAd;
import com.brarovik.adsdk.configsdk.ad.listener.BrarovikBannerAdListener;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.IADMobGenBannerAdController;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class ADMobGenBannerAdControllerImp implements IADMobGenBannerAdController {
    private RelativeLayout layout;
    private UnifiedBannerView bannerView;
    private boolean isClick = false;


    /**
     * The height is the width divided by 6.4 and rounded. For example, 1080 px wide gives 168.75,
     * which rounds to 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity context) {
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4F));
    }

    public RelativeLayout createBannerContainer(IADMobGenAd ad) {
        // If a container already exists it is returned unchanged. If none was made and the ad is
        // null or destroyed, null is returned.
        if (ad != null && !ad.isDestroy() && layout == null) {
            layout = new RelativeLayout(ad.getActivity());
            layout.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
            // The empty listener makes the container clickable, so taps on its blank area are
            // consumed instead of reaching views beneath it.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
        return layout;
    }

    public void destroyAd() {
        if (bannerView != null) {
            // The banner is destroyed before it is detached. Nulling it afterwards makes repeated
            // calls do nothing.
            bannerView.destroy();
            ViewParent viewParent = bannerView.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(bannerView);
            }
            bannerView = null;

        }
    }

    public boolean loadAd(final IADMobGenAd ad, RelativeLayout viewgroup, ADIntent adIntent, boolean isOpen,
                          final BrarovikBannerAdListener listener) {

        // A null container returns false at once, before any existing banner or container is
        // touched.
        if (viewgroup != null) {
            if (viewgroup != layout) {
                this.layout = viewgroup;
            }
            // The container is detached even when it is new to this controller. This lets it be
            // added to the ad's param below, since addView rejects a child that still has a
            // parent.
            ViewParent viewParent = layout.getParent();
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(layout);
            }
            // The old banner is destroyed before the ad and adIntent checks. A call that then
            // returns false still leaves no banner running, with layout already switched to the
            // new container.
            destroyAd();
        } else {
            return false;
        }
        if (ad == null || ad.isDestroy()) {
            return false;
        }
        if (adIntent == null) {
            return false;
        }

        // Each callback does nothing when listener is null. onNoAD passes only the error's message
        // string on to the listener.
        bannerView = new UnifiedBannerView(ad.getActivity(), adIntent.getAppId(), adIntent.getAdPlaceId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onADFailed(error.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                if (listener != null) {
                    listener.onADReceiv();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) {
                    listener.onADExposure();
                }
            }

            @Override
            public void onADClosed() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                if (listener != null) {
                    if(!isClick){
                        isClick = true;
                    }
                    // Every click is forwarded to the listener, and isClick only records that at
                    // least one has happened.
                    listener.onADClick();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });

        // Clearing the container removes anything left from earlier use before the new banner is
        // added.
        layout.removeAllViews();
        layout.addView(bannerView, getUnifiedBannerLayoutParams(ad.getActivity()));
        // When param is not a ViewGroup, the container is left unattached here. Index 0 puts it
        // first among the param's children, so later siblings draw over it.
        if (ad.getParam() instanceof ViewGroup) {
            ((ViewGroup) (ad.getParam())).addView(layout,
                    0);
        }
        // The request starts only after the banner is in place. Returning true means loading
        // began; the outcome arrives later through onADReceive or onNoAD.
        bannerView.loadAD();
        return true;

    }
}
