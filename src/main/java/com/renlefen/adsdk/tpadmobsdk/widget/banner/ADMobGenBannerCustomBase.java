/*
 * Banner base view that derives its height from its width and hands exact sizes to the parent
 * class, so banners keep one aspect ratio whatever height the layout offered.
 */
package com.renlefen.adsdk.tpadmobsdk.widget.banner;

import android.widget.RelativeLayout;

import com.renlefen.adsdk.tpadmobsdk.ad.banner.BrarovikBannerView;
import com.renlefen.adsdk.tpadmobsdk.widget.BaseInfomationView;

import unnamed.BannerAdData;

public abstract class ADMobGenBannerCustomBase<T> extends BaseInfomationView<T, BrarovikBannerView, BannerAdData> {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = RelativeLayout.getDefaultSize(0, widthMeasureSpec);
        int height = RelativeLayout.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        width = getMeasuredWidth();
        //高度按宽度的百分比计算，最小 50dp
        height = width * 5 / 32;
        float density = getResources().getDisplayMetrics().density;
        height = Math.max(height, (int) (50.0F * density));
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
