/*
 * Shows a rewarded video ad. onCreate builds an AdVideoSlot, wraps it in a BrarovikVideoView,
 * attaches a listener and starts loading, and the ad is shown once its video has downloaded. The
 * activity also forces fontScale to 1 in its Resources, so the system font-size setting doesn't
 * resize its text.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikVideoAdListener;
import com.brarovik.adsdk.configsdk.ad.video.BrarovikVideoView;
import com.brarovik.adsdk.configsdk.entity.AdVideoSlot;
import com.veltatec.zouyunjiazu.R;

public class ADRewardActivity extends Activity {

    private static final String logTag = "BRAROVIK_Log";

    private BrarovikVideoView adView;

    @Override
    public Resources getResources() {
        // On every call, any fontScale other than 1 is written back to 1 through
        // updateConfiguration, so callers always see the default scale; for example, a user
        // setting of 1.3 becomes 1.0 here.
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            //更新资源配置
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // A non-default scale in the new configuration is reset through getResources() before the
        // superclass handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        // The slot requests code id 2000123 with deep-link support and a 1080x1920 accepted image
        // size. It asks for a reward of 3 with the given name, an empty user id, extra media data
        // and orientation 1.
        AdVideoSlot adVideoSlot = new AdVideoSlot.Builder()
                .setCodeId("2000123")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)   //奖励的数量
                .setUserID("")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1)
                .build();

        adView = new BrarovikVideoView(this,adVideoSlot);
        // The listener is attached before loadAd(), so the download and load callbacks can reach
        // it.
        adView.setListener(new BrarovikVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                // This is the only showAd() call, so the ad appears only after a successful
                // download; a failed download shows nothing.
                adView.showAd();
                Toast.makeText(ADRewardActivity.this,"广告下载成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onAdShow() {
                
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void playCompletion() {

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, AdVideoSlot adVideoSlot) {
                String log = " amount:" + adVideoSlot.getRewardAmount() +
                        " name:" + adVideoSlot.getRewardName() + " userId:" + adVideoSlot.getUserID();
            }

            @Override
            public void onAdFailed(String reason) {
                String log = "广告加载失败了 ::::: " + reason;
            }
        });
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
