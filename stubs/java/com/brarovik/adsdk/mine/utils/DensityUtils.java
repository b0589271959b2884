// Stand-in for the ad SDK's dp/px conversions.
package com.brarovik.adsdk.mine.utils;

import android.content.Context;

public class DensityUtils {
    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
