// Stand-in for the ad SDK's device-info collector: gathers the device facts and posts them to the
// handler as message 1 (SDKUtil adds user agent and app id and reports them).
package com.brarovik.adsdk.configsdk.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.brarovik.adsdk.mine.utils.CarOnlyIdUtils;

import java.util.HashMap;

public class UpdateThread extends Thread {
    private final Handler handler;
    private final Context context;
    private final String ipInfo;
    private final String developerId;

    public UpdateThread(Handler handler, Context context, String ipInfo, String developerId) {
        this.handler = handler;
        this.context = context;
        this.ipInfo = ipInfo;
        this.developerId = developerId;
    }

    @Override
    public void run() {
        HashMap<String, String> info = new HashMap<>();
        info.put("developer_id", developerId);
        info.put("ip_info", ipInfo);
        info.put("device_id", CarOnlyIdUtils.getOnlyID(context));
        info.put("package_name", context.getPackageName());
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os_version", Build.VERSION.RELEASE);
        handler.obtainMessage(1, info).sendToTarget();
    }
}
