// Stand-in for the ad SDK's logger.
package com.brarovik.adsdk.configsdk.change;

import android.util.Log;

public class BrarovikLogTool {
    public static void show(String msg) {
        Log.d("Brarovik_log", String.valueOf(msg));
    }
}
