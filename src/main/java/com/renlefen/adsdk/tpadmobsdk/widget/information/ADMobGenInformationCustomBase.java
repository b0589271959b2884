/*
 * Information-ad base view that keeps a callback and rearranges its children when an ad arrives.
 * Static helpers let other classes read a view's ad, data and callback. super.setAdMobGenAd runs
 * first, and only then are d and e adjusted.
 */
package com.renlefen.adsdk.tpadmobsdk.widget.information;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlefen.adsdk.tpadmobsdk.widget.BaseInfomationView;

import unnamed.AdCallBack;
import unnamed.AdMobGenAd;
import unnamed.InformationAd;
import unnamed.InformationAdSpec;
import unnamed.InformationClickListener;

public abstract class ADMobGenInformationCustomBase<T> extends BaseInfomationView<T, InformationAd, InformationAdSpec> {


    public View adContentView;
    public AdCallBack adCallBack;

    // Static accessors for the ad, the data and the callback of a view
    public static AdMobGenAd getAdOf(ADMobGenInformationCustomBase base) {
        return base.getAdMobGenAd();
    }

    public static AdMobGenAd getAdFrom(ADMobGenInformationCustomBase base) {
        return base.getAdMobGenAd();
    }

    public static Object getDataOf(ADMobGenInformationCustomBase base) {
        return base.getData();
    }

    public static AdCallBack getCallBackOf(ADMobGenInformationCustomBase base) {
        return base.adCallBack;
    }

    public static Object getDataFrom(ADMobGenInformationCustomBase base) {
        return base.getData();
    }

    public void setADMobGenInformationAdCallBack(AdCallBack adCallBack) {
        this.adCallBack = adCallBack;
        // Both the callback and its b() result are checked, so a null callback or a null b()
        // leaves the previous adContentView unchanged.
        if (adCallBack != null && adCallBack.b() != null) {
            this.adContentView = adCallBack.b().b();
        }
    }

    @Override
    public void setAdMobGenAd(InformationAd ad) {
        super.setAdMobGenAd(ad);
        if (d != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            d.setLayoutParams(lp);
            // e is handled only inside the d check, so a null d leaves e untouched too.
            if (e != null) {
                // Removing before adding avoids adding a view that already has a parent, and puts
                // e last so it is drawn above the other children.
                removeView(e);
                addView(e);
                e.setOnClickListener(new InformationClickListener(this));
            }
        }
    }
}
