// Stand-in for the ad SDK's server calls. The game-box config is a game's server: it hands the
// local page address of the setting brarovik_game_box_url (no network fetch). The app-info and
// exception reports are only logged.
package com.brarovik.adsdk.configsdk.controller.util;

import android.content.Context;
import android.text.TextUtils;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.configsdk.change.BrarovikLogTool;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public class UpdataUtil {
    private static final UpdataUtil INSTANCE = new UpdataUtil();

    public static UpdataUtil instance() {
        return INSTANCE;
    }

    public void httpRequestGameConfig(BrarovikInterface.onGameInfoListener listener) {
        Context context = BrarovikMobSDK.instance().getContext();
        String url = context == null ? null : context.getString(R.string.brarovik_game_box_url);
        if (TextUtils.isEmpty(url)) {
            listener.failed();
            return;
        }
        SDKUtil.getInstance().setGameBoxUrl(url);
        listener.success();
    }

    public void httpRequestAppInfoNew(HashMap<String, String> deviceInfo) {
        BrarovikLogTool.show("app info " + deviceInfo);
    }

    public void httpRequestException(String stackTrace) {
        BrarovikLogTool.show(stackTrace);
    }

    public static String getStackTraceInfo(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
