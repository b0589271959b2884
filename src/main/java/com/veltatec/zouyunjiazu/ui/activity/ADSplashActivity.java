/*
 * Shows a splash ad inside the bound container. initData creates a BrarovikSplashView with code id
 * 2000122 and the container, then calls loadAD. loadAD attaches the listener, adds the view to the
 * container and starts loading. The activity finishes when the ad fails or is closed.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;
import com.brarovik.adsdk.configsdk.ad.splash.BrarovikSplashView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.base.BaseActivity;

public class ADSplashActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout frameLayout;
    private BrarovikSplashView splashView;
    private String className = ADSplashActivity.class.getSimpleName();


    @Override
    public void initData() {
        // ADCDN开屏自定义广告
        splashView = new BrarovikSplashView(this, "2000122", frameLayout);
        loadAD();
    }

    @Override
    public void initView() {

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_ad_splash;
    }

    @Override
    public void setListen() {

    }

    @Override
    public void setTitleBarColor() {

    }

    public void loadAD() {
        // The listener is set before the view is added and loadAd() is called, so the load result
        // reaches it.
        splashView.setListener(new BrarovikSplashAdListener() {
            @Override
            public void onADFailed(String reason) {
                String log = "广告获取失败了 ::::: " + reason;
                applyStatusBar();
            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onAdClose() {
                applyStatusBar();
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClick() {
            }
        });
        // The splash view is added to the container it was constructed with, and only then loaded.
        frameLayout.addView(splashView);
        splashView.loadAd();
    }

    /**
     * This method only finishes the activity. Both the failure callback and the close callback
     * call it, so the user leaves the splash screen in either case.
     */
    private void applyStatusBar() {
        finish();
    }

}
