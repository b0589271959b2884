// Stand-in for the ad SDK's device id: a random id made once and kept in the SDK's preferences.
package com.brarovik.adsdk.mine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CarOnlyIdUtils {
    public static synchronized String getOnlyID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("brarovik_device", Context.MODE_PRIVATE);
        String id = sp.getString("only_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("only_id", id).apply();
        }
        return id;
    }
}
