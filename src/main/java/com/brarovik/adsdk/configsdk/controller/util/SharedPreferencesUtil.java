package com.brarovik.adsdk.configsdk.controller.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;

/**
 * The SDK's own string store, in the preferences file "brarovik_sdk" of the context the SDK was
 * started with. An absent key reads as "".
 */
public class SharedPreferencesUtil {

    private static final SharedPreferencesUtil instance = new SharedPreferencesUtil();

    private SharedPreferencesUtil() {
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        return BrarovikMobSDK.instance().getContext().getSharedPreferences("brarovik_sdk", Context.MODE_PRIVATE);
    }

    public String getValue(String key) {
        return preferences().getString(key, "");
    }

    public void commitValue(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }
}
