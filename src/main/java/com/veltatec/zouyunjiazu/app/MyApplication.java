/*
 * Keeps process-wide state. onCreate publishes the instance in a static field, restores the saved
 * user from preferences as JSON, sets up the WeChat API with its refresh receiver, then installs
 * the crash handler and starts SdkManager with channelCode. Other code reads this state through
 * getInstance, getWxApi and the public fields, which hold their defaults until onCreate has run.
 */
package com.veltatec.zouyunjiazu.app;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.util.AppUncaughtExceptionHandler;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import com.google.gson.Gson;
import unnamed.SdkManager;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static boolean ready;
    public static String channelCode = "1030015";
    public IWXAPI wxApi;
    public String wxAppId = "WECHAT_APP_ID";
    public DisplayMetrics displayMetrics = null;
    public User currentUser = null;
    public String extraText = "";
    public boolean activeFlag = false;

    public static IWXAPI getWxApi(MyApplication myApplication) {
        return myApplication.wxApi;
    }

    /**
     * Creates the WeChat API handle for wxAppId, registers the app with it, and listens for the
     * refresh broadcast; until this runs, wxApi and getWxApi return null.
     */
    public final void registerWeChat() {
        this.wxApi = WXAPIFactory.createWXAPI(this, this.wxAppId, true);
        this.wxApi.registerApp(this.wxAppId);
        registerReceiver(new WxRefreshReceiver(this), new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the later steps can already call getInstance.
        instance = this;
        ready = true;
        String user = (String) SharedPreferencesUtils.getParam(this,
                "user", "");
        // An absent key gives the empty default and "{}" is an empty object; in both cases
        // currentUser stays null.
        if (!TextUtils.isEmpty(user) && !user.equals("{}")) {
            this.currentUser = new Gson().fromJson(user,
                    User.class);
        }
        registerWeChat();
        AppUncaughtExceptionHandler.getInstance().init(this);
        SdkManager.getInstance().init(getApplicationContext(), channelCode);
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
