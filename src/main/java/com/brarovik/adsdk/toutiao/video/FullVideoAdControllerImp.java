/*
 * Adapts the ByteDance full-screen video SDK to the app's full-video controller interface. loadAd
 * starts an asynchronous load with a fixed image size, deep-link support and the caller's
 * orientation. It stores the loaded ad and passes its interaction events, load errors and caching
 * on to the caller's listener. showAd plays the stored ad once on the given context, which must be
 * an Activity. The native loader is created lazily from the passed context and reused until
 * destroyAd.
 */
package com.brarovik.adsdk.toutiao.video;

import android.app.Activity;
import android.content.Context;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoFullAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikFullVideoView;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.VideoFullAdController;
import com.brarovik.adsdk.toutiao.SdkInitImp;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullVideoAdControllerImp implements VideoFullAdController {

    private TTAdNative ttAdNative;
    private BrarovikFullVideoView iadMobGenAd;
    private TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Creates the loader and requests SDK permissions only on first use, with the context given
     * then. Later contexts are ignored until destroyAd clears the cached loader.
     */
    private TTAdNative getTtAdNative(Context mAdc) {
        if(ttAdNative==null){
            ttAdNative = SdkInitImp.get().createAdNative(mAdc);
            SdkInitImp.get().requestPermissionIfNecessary(mAdc);
        }
        return ttAdNative;
    }


    /**
     * Returns true as soon as the request is issued. A null or destroyed view or a null intent
     * returns false with no listener call. Apart from being stored, the view only serves as the
     * condition that showAd checks.
     */
    @Override
    public boolean loadAd(final Context context,
                          BrarovikFullVideoView mAdc,
                          ADIntent intent,
                          final int ver,
                          final BrarovikVideoFullAdListener listener) {
        boolean loadSuc=false;
        if(mAdc!=null&&!mAdc.isDestroy()&&intent!=null){
            SdkInitImp.initAppId(intent.getAppId());
            iadMobGenAd = mAdc;
            ttAdNative = getTtAdNative(context);
            // The slot hard-codes a 1080 by 1920 accepted image size and deep-link support; only
            // the place id and the orientation come from the caller.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(intent.getAdPlaceId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(ver)
                    .build();


            ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                // Only the message is forwarded; the error code is dropped.
                @Override
                public void onError(int code, String message) {
                    listener.onError(message);
                }

                // Each loaded ad replaces any ad that was not shown, and its interaction listener
                // passes all five events straight to the caller's listener.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    mttFullVideoAd = ad;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            listener.onAdShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onAdVideoBarClick();
                        }

                        @Override
                        public void onAdClose() {
                            listener.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onVideoComplete();
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onSkippedVideo();
                        }
                    });
                }

                // Caching is reported separately from the load callback, so the caller can wait
                // for it before showing.
                @Override
                public void onFullScreenVideoCached() {
                    listener.onFullScreenVideoCached();
                }

            });
            loadSuc=true;
        }
        return loadSuc;

    }

    @Override
    public void showAd(Context context) {
        // Shows only when an ad has loaded and loadAd has set a view. The cast requires context to
        // be an Activity, and the null third argument passes no custom scene name.
        if (mttFullVideoAd != null && iadMobGenAd != null) {
            //在获取到广告后展示
            mttFullVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the ad after showing makes each loaded ad play once.
            mttFullVideoAd = null;
        }
    }

    @Override
    public void destroyAd() {
        // Dropping the loader makes the next loadAd create a new one and request permissions
        // again; iadMobGenAd is left as it is.
        if(ttAdNative!=null){
            ttAdNative=null;
        }
        if(mttFullVideoAd!=null){
            mttFullVideoAd=null;
        }
    }
}
