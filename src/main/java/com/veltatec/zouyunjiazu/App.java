/*
 * Sets up the application when the process starts: the X5 web core, the app directory, Logger,
 * WeChat, JPush, Fresco, the ad SDK and a replacement serif font. It keeps the application context
 * and the WeChat API in static fields for other classes. An activity lifecycle callback counts
 * started activities. When that count falls to zero, it stores "isDestroyed" as false and the
 * background time as "APPTime". When the first activity starts again, showSplashIfTimedOut reads
 * these preferences to decide whether to open ADSplashActivity.
 */
package com.veltatec.zouyunjiazu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.ui.activity.ADSplashActivity;
import com.veltatec.zouyunjiazu.utils.DateUtils;
import com.veltatec.zouyunjiazu.utils.FileUtils;
import com.veltatec.zouyunjiazu.utils.JpushSetAliasUtils;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class App extends MyApplication {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // by the time any SDK setup runs.
        MultiDex.install(this);
    }

    /**
     * Number of activities started but not yet stopped, so 0 means none is visible. For example,
     * starting A and then B gives 2, and stopping both returns it to 0.
     */
    public int count = 0;

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initPush reads preferences through App.getContext(), which would
        // return null if this line ran later.
        appContext = this;
        initX5Browser();
        FileUtils.createAppDir();
        initLogger();
        initWeChat();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        initPush();
        initHiddenApiBypass();
        Fresco.initialize(this);
        BrarovikMobSDK.instance().initSdk(getApplicationContext(), "YOUR_BRAROVIK_APP_ID");
        replaceSerifFont();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Checked before the increment, so only the move from 0 to 1 (a launch or a return
                // from background) can open the splash, not opening a second activity.
                if (count == 0) {
                    showSplashIfTimedOut();
                }
                count++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                count--;
                // When the last visible activity stops, it records that the app is only in the
                // background and stores the current time in milliseconds as a string.
                if (count == 0) {
                    SPUtils.put(appContext, "isDestroyed", false);
                    SPUtils.put(appContext, "APPTime", System.currentTimeMillis() + "");
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // An activity destroyed while no activity is started overwrites the false written
                // on stop. After backing out of the last activity, the next start therefore skips
                // the splash.
                if (count == 0) SPUtils.put(appContext, "isDestroyed", true);
            }
        });

    }

    private void replaceSerifFont() {
        // The asset font is written into the static Typeface.SERIF field by reflection, so views
        // asking for the serif family get this font. On a reflection failure only the stack trace
        // is printed and the default serif stays.
        Typeface nowFont = Typeface.createFromAsset(getAssets(), "fonts/Regular.ttf");
        try {
            java.lang.reflect.Field field = Typeface.class.getDeclaredField("SERIF");
            field.setAccessible(true);
            field.set(null, nowFont);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .tag("spellGroup")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returning false for every priority means the adapter is registered but Logger
                // prints nothing.
                return false;
            }
        });
    }

    public static Context getContext() {
        return appContext;
    }
    private void initX5Browser() {

        // Lets the X5 core download over mobile data as well as Wi-Fi; the init callback below
        // does not act on the result.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                String msg = "onViewInitFinished: " + arg0;
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private static IWXAPI wxApi;

    private void initWeChat() {
        // The WeChat API is created and registered with the same app id, then kept statically.
        // getWXAPI returns null until onCreate has run this.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static IWXAPI getWXAPI() {
        return wxApi;
    }

    private void initPush() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.logo;
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE
                | Notification.DEFAULT_LIGHTS;   // 设置为铃声、震动、呼吸灯闪烁都要
        // Registers the builder under id 2, so it has the notification sound, vibration and lights
        // defaults set above.
        JPushInterface.setPushNotificationBuilder(2, builder);

        String mobile = SPUtils.get(App.getContext(), "userPhone", "") + "";
        // The alias is set only when a userPhone is stored. The default "" means no logged-in user.
        if (!"".equals(mobile)) {
            //如果用户登录了
            JpushSetAliasUtils jpush = new JpushSetAliasUtils(this);
            // Uses the stored phone number as the JPush alias for this device.
            jpush.setAlias(mobile);
        }
    }

    private void initHiddenApiBypass() {
        try {
            // Each reflective step has its own try, so an exception in the first block does not
            // stop the second.
            Class<?> clazz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = clazz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> vmRuntimeClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = vmRuntimeClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // Gets the current ActivityThread instance, then sets its mHiddenApiWarningShown flag
            // to true so the hidden-API warning counts as already shown.
            Object activityThread = currentActivityThread.invoke(null);
            Field field = vmRuntimeClass.getDeclaredField("mHiddenApiWarningShown");
            field.setAccessible(true);
            field.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSplashIfTimedOut() {

        // Defaults to true, so on a first run, or after the last activity was destroyed, no splash
        // is shown.
        if((Boolean) SPUtils.get(this,"isDestroyed",true)){
            return;
        }

        boolean isPrivacy = (boolean) SPUtils.get(this, "isPass", false);

        // Both conditions must hold: "isPass" stored as true (false by default) and
        // DateUtils.isTimeOut reporting the stored time as expired.
        if (isPrivacy && DateUtils.isTimeOut(appContext)) {
            Intent intent = new Intent(appContext, ADSplashActivity.class);
            // NEW_TASK is required because startActivity is called from the Application context,
            // not from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
