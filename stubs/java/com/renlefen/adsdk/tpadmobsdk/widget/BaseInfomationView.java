// Stand-in for the version-B ad SDK's custom ad view base: a RelativeLayout bound to an ad (A) and
// its data (D); d is the content view, e the click catcher. Built on SdkManager's context.
package com.renlefen.adsdk.tpadmobsdk.widget;

import android.view.View;
import android.widget.RelativeLayout;

import unnamed.AdMobGenAd;
import unnamed.SdkManager;

public abstract class BaseInfomationView<T, A extends AdMobGenAd, D> extends RelativeLayout {
    protected View d;
    protected View e;
    private A adMobGenAd;
    private D data;

    public BaseInfomationView() {
        super(SdkManager.getInstance().getContext());
    }

    public A getAdMobGenAd() {
        return adMobGenAd;
    }

    public void setAdMobGenAd(A adMobGenAd) {
        this.adMobGenAd = adMobGenAd;
    }

    public D getData() {
        return data;
    }
}
