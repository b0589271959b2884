// Stand-in for the ad SDK's device helper: the system HTTP user agent.
package com.brarovik.adsdk.mine.utils;

import android.content.Context;

public class DeviceUtils {
    public static String getUserAgent(Context context) {
        return String.valueOf(System.getProperty("http.agent"));
    }
}
