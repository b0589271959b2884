/*
 * Adapts the ByteDance reward-video SDK to the app's video controller interface. loadAd builds an
 * AdSlot from the caller's slot settings and starts an asynchronous load. Its callbacks store the
 * ad and pass errors and caching on to the caller's listener. showAd then plays the stored ad once
 * on the view's activity. The native loader is created lazily and reused until destroyAd, which
 * also drops the view reference so that late load results are discarded.
 */
package com.brarovik.adsdk.toutiao.video;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.brarovik.adsdk.configsdk.entity.IADMobGenVideoAdController;
import com.brarovik.adsdk.toutiao.SdkInitImp;
import com.brarovik.adsdk.toutiao.listener.VideoLoadListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class ADMobGenVideoAdControllerImp implements IADMobGenVideoAdController {

    private TTAdNative ttAdNative;
    private BrarovikVideoView iadMobGenAd;
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Creates the loader on first use and asks for SDK permissions on the view's activity at that
     * point. Later calls return the cached loader until destroyAd clears it, so a load after a
     * destroy repeats both steps.
     */
    private TTAdNative getTtAdNative(BrarovikVideoView mAdc) {
        if(ttAdNative==null){
            ttAdNative = SdkInitImp.get().createAdNative(mAdc.getActivity());
            SdkInitImp.get().requestPermissionIfNecessary(mAdc.getActivity());
        }
        return ttAdNative;
    }

    /**
     * Returns true when a load request was issued, not when an ad arrived; the outcome comes later
     * through the listener. A null or destroyed view or a null intent returns false without any
     * listener call.
     */
    @Override
    public boolean loadAd(BrarovikVideoView mAdc, ADIntent intent,AdVideoSlot LoadSlot, boolean isVer, BrarovikVideoAdListener listener) {
        boolean loadSuc=false;
        if(mAdc!=null&&!mAdc.isDestroy()&&intent!=null){
            // Registers the intent's app id with the SDK before the loader is built or the request
            // is made.
            SdkInitImp.initAppId(intent.getAppId());
            // Kept both for the activity that showAd uses and as the live marker that the load
            // callback checks.
            iadMobGenAd = mAdc;
            ttAdNative = getTtAdNative(mAdc);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(intent.getAdPlaceId())
                    .setSupportDeepLink(LoadSlot.isSupportDeepLink())
                    .setImageAcceptedSize(LoadSlot.getImgAcceptedWidth(), LoadSlot.getImgAcceptedHeight())
                    .setRewardName( LoadSlot.getRewardName()) //奖励的名称
                    .setRewardAmount( LoadSlot.getRewardAmount() )  //奖励的数量
                    .setUserID(LoadSlot.getUserID())//用户id
                    .setMediaExtra(LoadSlot.getMediaExtra()) //附加参数
                    .setOrientation(LoadSlot.getOrientation())//期望视频的播放方向
                    .build();

            ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                // Only the message reaches the caller; the numeric error code is dropped.
                @Override
                public void onError(int code, String message) {
                    //fail request ad
                    listener.onAdFailed(message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // Kept for showAd. A later load that completes replaces an ad that was never
                    // shown. An ad that arrives after destroyAd is not kept.
                    if(iadMobGenAd==null){
                        return;
                    }
                    mttRewardVideoAd = ad;
                    // The per-ad interaction listener gets the caller's listener together with the
                    // intent and slot used for this load.
                    mttRewardVideoAd.setRewardAdInteractionListener(
                            new VideoLoadListener(listener,intent,LoadSlot));

                }

                // Reports that the video has been cached, separately from the load callback above.
                @Override
                public void onRewardVideoCached()
                {
                    listener.onVideoDownloadSuccess();
                }
            });
            loadSuc=true;
        }
        return loadSuc;
    }

    @Override
    public boolean isReady() {
        // True only between a completed load and the next showAd or destroyAd.
        return mttRewardVideoAd != null;
    }

    @Override
    public void showAd() {
        if(mttRewardVideoAd!=null){
            mttRewardVideoAd.showRewardVideoAd(iadMobGenAd.getActivity());
            // Clearing the ad after showing makes each loaded ad playable once, and isReady stays
            // false until the next load completes.
            mttRewardVideoAd = null;
        }
    }

    @Override
    public void destroyAd() {
        if(ttAdNative!=null){
            ttAdNative=null;
        }
        mttRewardVideoAd = null;
        iadMobGenAd = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }
}
