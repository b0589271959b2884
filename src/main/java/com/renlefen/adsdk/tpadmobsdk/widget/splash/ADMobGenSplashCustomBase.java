/*
 * Splash variant of the shared view base, bound to BrarovikSplashView and SplashAdData, adding no
 * behaviour.
 */
package com.renlefen.adsdk.tpadmobsdk.widget.splash;

import com.renlefen.adsdk.tpadmobsdk.ad.splash.BrarovikSplashView;
import com.renlefen.adsdk.tpadmobsdk.widget.BaseInfomationView;

import unnamed.SplashAdData;

public abstract class ADMobGenSplashCustomBase<T> extends BaseInfomationView<T, BrarovikSplashView, SplashAdData> {
}
