// Stand-in for the ad SDK's HTTP task: no network. The ad-config call (Constant.GATAPP) is answered
// with the config string of the setting brarovik_sdk_config; any other call (the IP lookup) gets an
// empty answer.
package com.brarovik.adsdk.admobhttp;

import android.content.Context;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.mine.http.Constant;

public class HttpRequest {

    public void onResponse(String result) {
    }

    public void execute(HttpCall httpCall) {
        Context context = BrarovikMobSDK.instance().getContext();
        String result = "";
        if (Constant.GATAPP.equals(httpCall.getUrl()) && context != null) {
            result = context.getString(R.string.brarovik_sdk_config);
        }
        onResponse(result);
    }
}
