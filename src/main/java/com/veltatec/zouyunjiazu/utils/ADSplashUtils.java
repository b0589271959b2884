/*
 * Shows a splash ad inside a host activity's container and leaves the splash screen once the ad
 * closes or fails to load. The constructor builds the ad view bound to the activity and container,
 * and loadAD must then be called to attach that view and start loading. The close and failure
 * callbacks both go to toMain, which picks the next screen from the login state and finishes the
 * host activity.
 */
package com.veltatec.zouyunjiazu.utils;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;
import com.brarovik.adsdk.configsdk.ad.splash.BrarovikSplashView;
import com.veltatec.zouyunjiazu.ui.activity.GuideActivity;
import com.veltatec.zouyunjiazu.ui.activity.MainActivity;

public class ADSplashUtils {

    private BrarovikSplashView brarovikSplashView;
    private AppCompatActivity activity;
    private String TAG = "ADSplashUtils";
    private FrameLayout frameLayout;

    public ADSplashUtils(AppCompatActivity activity, FrameLayout frameLayout) {
        brarovikSplashView = new BrarovikSplashView(activity, "YOUR_SPLASH_AD_ID", frameLayout);
        this.frameLayout = frameLayout;
        this.activity = activity;

    }

    public void loadAD() {

        // Exposure, click and receive events are ignored; only a close or a failure moves the user
        // on.
        brarovikSplashView.setListener(new BrarovikSplashAdListener() {
            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onAdClose() {
                toMain();
            }

            @Override
            public void onADFailed(String s) {
                toMain();
            }

        });

        frameLayout.addView(brarovikSplashView);
        brarovikSplashView.loadAd();
    }

    /**
     * Logged-in users go to the main screen and others to the guide screen; the host activity is
     * then finished so that Back does not return to the splash.
     */
    private void toMain(){
        if(UserUtils.isLogin()){//已登录
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }else{//未登录
            Intent intent = new Intent(activity, GuideActivity.class);
            activity.startActivity(intent);
        }
        if (brarovikSplashView != null) {
            brarovikSplashView = null;
        }
        activity.finish();
    }
}
