package com.veltatec.zouyunjiazu.utils;

import android.content.Context;
import android.os.SystemClock;

public class ScreenUtil {

    private static final long MIN_CLICK_DELAY = 500;
    private static long lastClickTime;

    /**
     * True when this click follows the last accepted one by less than 500 ms; the caller then
     * ignores it. An accepted click restarts the interval.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system status bar height in pixels, 0 if the platform defines none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
