// Stand-in for the ad SDK's server calls. The game-box config is a game's server: it hands the
// page address and the exit screen's games of the setting brarovik_game_box_config (no network
// fetch). The app-info and exception reports are only logged.
package com.brarovik.adsdk.configsdk.controller.util;

import android.content.Context;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.configsdk.change.BrarovikLogTool;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.model.GameDialogVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdataUtil {
    private static final UpdataUtil INSTANCE = new UpdataUtil();

    public static UpdataUtil instance() {
        return INSTANCE;
    }

    public void httpRequestGameConfig(BrarovikInterface.onGameInfoListener listener) {
        Context context = BrarovikMobSDK.instance().getContext();
        try {
            JSONObject config = new JSONObject(context.getString(R.string.brarovik_game_box_config));
            List<GameDialogVo> games = new ArrayList<>();
            JSONArray list = config.getJSONArray("dialogGames");
            for (int i = 0; i < list.length(); i++) {
                JSONObject game = list.getJSONObject(i);
                games.add(new GameDialogVo(game.getString("gold"), game.getString("ico"), game.getString("url")));
            }
            SDKUtil.getInstance().setGameBoxUrl(config.getString("url"));
            SDKUtil.getInstance().setDialogGameLists(games);
        } catch (RuntimeException | JSONException e) {
            listener.failed();
            return;
        }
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
