// Stand-in for the version-B ad SDK's banner ad: only a type argument of the banner base.
package com.renlefen.adsdk.tpadmobsdk.ad.banner;

import unnamed.AdMobGenAd;

public class BrarovikBannerView extends AdMobGenAd {
}
