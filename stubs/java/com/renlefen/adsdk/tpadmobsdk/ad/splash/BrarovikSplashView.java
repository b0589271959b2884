// Stand-in for the version-B ad SDK's splash ad: only a type argument of the splash base.
package com.renlefen.adsdk.tpadmobsdk.ad.splash;

import unnamed.AdMobGenAd;

public class BrarovikSplashView extends AdMobGenAd {
}
