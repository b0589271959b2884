/*
 * Registers the app with the WeChat API again, using the application's stored app id, each time
 * the broadcast arrives; the application it holds supplies both the API and the id.
 */
package com.veltatec.zouyunjiazu.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * WeChat broadcasts ACTION_REFRESH_WXAPP when it wants apps to register again.
 */
public class WxRefreshReceiver extends BroadcastReceiver {
    public final MyApplication application;

    public WxRefreshReceiver(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MyApplication.getWxApi(application).registerApp(application.wxAppId);
    }
}
