/*
 * Holds the ad SDK's process-wide state in one lazily created instance: ad network configs,
 * placement and scene tables, game-center lists, listeners and counters that other code sets. init
 * stores the host context and package name, requests the app's ad configuration and asks
 * UpdataUtil for game configuration. A config response with APISTATUS 2000 goes through
 * initConfigData. That method saves newUserDate, starts the IP lookup, fills the placement and
 * scene tables, registers and initializes each ad network whose implementation is present, and
 * caches the raw text for setSpConfig. The IP response starts an UpdateThread, and a message with
 * what equal to 1 on mHandler carries a device-info map that is completed and sent through
 * UpdataUtil.
 */
package com.brarovik.adsdk.configsdk.controller.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brarovik.adsdk.admobhttp.HttpCall;
import com.brarovik.adsdk.admobhttp.HttpRequest;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.commonsdk.GameBoxIntent;
import com.brarovik.adsdk.commonsdk.GameBoxRefresh;
import com.brarovik.adsdk.commonsdk.GameInterface;
import com.brarovik.adsdk.commonsdk.GameStartInterface;
import com.brarovik.adsdk.configsdk.change.BrarovikLogTool;
import com.brarovik.adsdk.configsdk.change.ControllerImpTool;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.common.ISdkInit;
import com.brarovik.adsdk.configsdk.entity.ADIntent;
import com.brarovik.adsdk.configsdk.entity.IADMobGenConfiguration;
import com.brarovik.adsdk.configsdk.entity.IADMobGenShowAdController;
import com.brarovik.adsdk.configsdk.widget.UpdateThread;
import com.brarovik.adsdk.mine.http.Constant;
import com.brarovik.adsdk.mine.utils.CarOnlyIdUtils;
import com.brarovik.adsdk.mine.utils.DeviceUtils;
import com.brarovik.adsdk.model.GameCenterVo;
import com.brarovik.adsdk.model.GameDialogVo;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKUtil {

    private static volatile SDKUtil sdkUtil;

    /**
     * Maps markName to its ADIntent, but only for networks whose implementation and ISdkInit were
     * both found. It is cleared and refilled on each successful parse, so a new or replayed
     * response drops networks it no longer lists.
     */
    private Map<String, ADIntent> configurationMap = new HashMap<>();
    /**
     * Maps plc_id to that placement's adapters array; entries are added or overwritten per plc_id
     * and never removed.
     */
    private Map<String, JSONArray> adPlace = new HashMap<>();
    /**
     * Maps a scene key to a plc_id. The key is style_id alone when orientation is 0 or 1, and
     * style_id followed by orientation otherwise.
     */
    private Map<String, String> adPlaceGame = new HashMap<>();
    private Map<String, GameCenterVo> gameCenterVoHashMap = new HashMap<>();
    private String packageName;
    private Context context;
    private IADMobGenShowAdController controller;

    /**
     * Replaced as a whole by the map carried in message 1 on mHandler.
     */
    private HashMap<String, String> deviceInfoMine = new HashMap<>();
    private JSONArray hotGameLists;
    private String gameBoxUrl;
    private String player_id;
    private String game_id;
    private String nickname;
    private List<GameCenterVo> gameCenterVosAll;
    private List<GameCenterVo> gameCenterVosRe;
    private List<GameCenterVo> gameCenterVosHot;
    public BrarovikInterface.onActivityResultListener onActivityResultListener;
    public BrarovikInterface.onActivityClose onActivityClose;
    public BrarovikInterface.onActivityGameClose closeGameActivity;
    public BrarovikInterface.onExitBox onExitBox;
    //接口
    private GameInterface gameInterface;
    private GameStartInterface gameStartInterface;
    private GameBoxIntent gameBoxIntent;
    private GameBoxRefresh gameBoxRefresh;
    public String city;
    /**
     * Becomes true once the config response arrives, whether or not it was parsed.
     */
    private boolean isGet = false;
    private List<GameDialogVo> dialogGameLists;
    /**
     * These counts, like nativeExpress and nativeModel, are only read and written through their
     * accessors; nothing in this class changes them on its own.
     */
    private int splashCount;
    private int bannerCount;
    private int infoCount;
    private int fullVideoCount;
    private int videoCount;
    private int interstialCount;

    public int getNativeExpress() {
        return nativeExpress;
    }

    public void setNativeExpress(int nativeExpress) {
        this.nativeExpress = nativeExpress;
    }

    private int nativeExpress;

    public int getNativeModel() {
        return nativeModel;
    }

    public void setNativeModel(int nativeModel) {
        this.nativeModel = nativeModel;
    }

    private int nativeModel;
    /**
     * Replaced on every IP response; an earlier thread is not stopped here.
     */
    private UpdateThread updateThread;

    private SDKUtil() {
    }

    public static SDKUtil getInstance() {
        if (sdkUtil == null) {
            synchronized (SDKUtil.class) {
                if (sdkUtil == null) {
                    sdkUtil = new SDKUtil();
                }
            }
        }
        return sdkUtil;
    }

    public void init(boolean isShowAd, Context context) {
        BrarovikLogTool.show("into init2");
        // context is stored before httpRequest because the IP callback, mHandler and getDeviceId
        // all read it later.
        this.context = context;
        this.packageName = context.getPackageName();
        httpRequest();
        // Both callbacks are empty, so the outcome of the game-config request does not affect
        // anything here.
        UpdataUtil.instance().httpRequestGameConfig(new BrarovikInterface.onGameInfoListener() {
            @Override
            public void success() {
            }

            @Override
            public void failed() {

            }
        });
    }

    public String getGameBoxUrl() {
        return gameBoxUrl;
    }

    public void setGameBoxUrl(String gameBoxUrl) {
        this.gameBoxUrl = gameBoxUrl;
    }

    public void setGameBoxIntent(GameBoxIntent gameBoxIntent) {
        this.gameBoxIntent = gameBoxIntent;
    }

    public List<GameDialogVo> getDialogGameLists() {
        return dialogGameLists;
    }

    public void setDialogGameLists(List<GameDialogVo> dialogGameLists) {
        this.dialogGameLists = dialogGameLists;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs SDKUtil. The first
     * getInstance call must therefore come from a thread with a Looper, such as the main thread,
     * or construction throws; handleMessage then runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The map in msg.obj replaces deviceInfoMine, and userAgent and app_id are added
                // to it before it is posted. This needs init to have already set context.
                deviceInfoMine = (HashMap<String, String>) msg.obj;
                deviceInfoMine.put("userAgent", DeviceUtils.getUserAgent(context));
                deviceInfoMine.put("app_id", BrarovikMobSDK.instance().getAppId());
                UpdataUtil.instance().httpRequestAppInfoNew(deviceInfoMine);
            }
        }
    };

    public Map<String, GameCenterVo> getGameList() {
        // Returns the live map held here, so changes made by callers show up in this instance.
        return gameCenterVoHashMap;
    }

    public void setGameList(Map<String, GameCenterVo> gameList) {
        this.gameCenterVoHashMap = gameList;
    }

    /**
     * 请求广告配置
     */
    @SuppressLint("StaticFieldLeak")
    private void httpRequest() {
        // new_user is derived from the install date saved on the first run and from the
        // newUserDate day limit saved from the last parsed config.
        String rig = SharedPreferencesUtil.getInstance().getValue("sdk_add_date");
        String now = CalendarUtil.getDateTimeNow(CalendarUtil.STR_FOMATER_DATA);
        String is_new = "0";
        // On the first run, today becomes the install date and the user is reported as new.
        if (TextUtils.isEmpty(rig)) {
            //第一次安装
            SharedPreferencesUtil.getInstance().commitValue("sdk_add_date", now);
            is_new = "1";
        } else {
            try {
                String days = "0";
                String data = SharedPreferencesUtil.getInstance().getValue("newUserDate");
                if (!TextUtils.isEmpty(data)) {
                    days = data;
                }
                // Example: with newUserDate 3, two days after install 2 < 3 gives "1", and from
                // the third day on the result is "0". With no saved newUserDate the limit is 0, so
                // any later run on or after the install date reports "0".
                int day = CalendarUtil.daysBetween(rig, now);
                if (day >= Integer.valueOf(days)) {
                    is_new = "0";
                } else {
                    is_new = "1";
                }
            } catch (ParseException e) {
                // A saved date that does not parse reports the user as not new.
                is_new = "0";
            }
        }
        HttpCall httpCall = new HttpCall();
        httpCall.setMethodtype(2);
        httpCall.setUrl(Constant.GATAPP);
        HashMap<String, String> par = new HashMap<>();
        String appid = BrarovikMobSDK.instance().getAppId();
        par.put("app_id", appid);
        par.put("new_user", is_new);
        httpCall.setParams(par);
        new HttpRequest() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                // The raw response is cached by initConfigData once it has been applied, so
                // setSpConfig can replay it. isGet is set even when APISTATUS is not 2000 or
                // parsing fails.
                initConfigData(result);
                isGet = true;
            }
        }.execute(httpCall);
    }

    private void initAdPlace(JSONObject apidata) {
        JSONArray adLists;
        try {
            // A missing adLists key or a malformed entry throws JSONException, which is caught
            // below; entries stored before the failure stay in adPlace.
            adLists = apidata.getJSONArray("adLists");
            if (adLists != null && adLists.length() > 0) {
                for (int j = 0; j < adLists.length(); j++) {
                    JSONObject data = (JSONObject) adLists.get(j);
                    String plc_id = data.getString("plc_id");
                    JSONArray datas = data.getJSONArray("adapters");
                    adPlace.put(plc_id, datas);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getSplashCount() {
        return splashCount;
    }

    public void setSplashCount(int splashCount) {
        this.splashCount = splashCount;
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    public int getFullVideoCount() {
        return fullVideoCount;
    }

    public void setFullVideoCount(int fullVideoCount) {
        this.fullVideoCount = fullVideoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public int getInterstialCount() {
        return interstialCount;
    }

    public void setInterstialCount(int interstialCount) {
        this.interstialCount = interstialCount;
    }

    private void initConfigData(String result) {
        JSONArray initializeApps = null;
        JSONObject data = null;
        // Null or empty text, such as a replay with nothing cached, leaves every table untouched.
        if (!TextUtils.isEmpty(result)) {
            try {
                data = new JSONObject(result);
                String apistatus = data.getString("APISTATUS");
                // Any other APISTATUS changes nothing and caches nothing.
                if ("2000".equals(apistatus)) {
                    JSONObject apidata = data.getJSONObject("APIDATA");
                    // A missing initializeApps, scenesAdLists, newUserDate, scenesSwitch or
                    // developer_id throws into the catch below, which reports the stack trace
                    // through UpdataUtil. Steps already taken keep their effects.
                    initializeApps = apidata.getJSONArray("initializeApps");
                    JSONArray sceneLists = apidata.getJSONArray("scenesAdLists");
                    String oldDate = apidata.getString("newUserDate");
                    BrarovikMobSDK.instance().setScenesSwitch(apidata.getInt("scenesSwitch"));
                    String developer_id = apidata.getString("developer_id");
                    // The IP lookup starts before the ad networks are registered. It also runs
                    // again on every replay through setSpConfig, starting another UpdateThread
                    // each time.
                    httpRequestIP(developer_id);
                    if (!TextUtils.isEmpty(oldDate)) {
                        // Saved for the next httpRequest, which reads it as the day limit for new
                        // users.
                        SharedPreferencesUtil.getInstance().commitValue("newUserDate", oldDate);
                    }
                    initAdPlace(apidata);
                    if (initializeApps != null) {
                        configurationMap.clear();
                        for (int i = 0; i < initializeApps.length(); i++) {
                            JSONObject json = (JSONObject) initializeApps.get(i);
                            String markname = json.getString("markName");
                            ADIntent gdtIntent = new ADIntent();
                            gdtIntent.setAppId(json.getString("appId"));
                            gdtIntent.setSdkName(json.getString("markName"));
                            Object implInstance = ControllerImpTool.getClassInstanceInit(markname);
                            // A markName without an implementation is skipped and later
                            // entries are still registered.
                            if (implInstance == null) {
                                BrarovikLogTool.show(markname + "'s sdk is not compile");
                                continue;
                            }
                            String sdkInitImp = ControllerImpTool.getSdkInitImp(markname);
                            ISdkInit iSdkInit = (ISdkInit) ControllerImpTool.getClassInstance(sdkInitImp);
                            // The entry is stored before init runs, and only when both the
                            // implementation and its ISdkInit were found.
                            if (iSdkInit != null) {
                                configurationMap.put(markname, gdtIntent);
                                iSdkInit.init(gdtIntent);
                            } else {
                                BrarovikLogTool.show(markname + "'s sdk is not compile");
                            }
                        }
                    }
                    // getAdPlaceGame returns this same adPlaceGame map, so entries are added in
                    // place and keys from earlier responses remain; setAdPlaceGame then stores the
                    // same reference back.
                    Map<String, String> stringMap = SDKUtil.getInstance().getAdPlaceGame();
                    for (int i = 0; i < sceneLists.length(); i++) {
                        JSONObject json = (JSONObject) sceneLists.get(i);
                        // Example: style_id "s" with orientation "1" is keyed "s", while
                        // orientation "2" is keyed "s2".
                        if ("0".equals(json.getString("orientation")) || "1".equals(json.getString("orientation"))) {
                            stringMap.put(json.getString("style_id"), json.getString("plc_id"));
                        } else {
                            stringMap.put(json.getString("style_id") + json.getString("orientation"), json.getString("plc_id"));
                        }
                    }
                    SDKUtil.getInstance().setAdPlaceGame(stringMap);
                    // The text is cached last, so only a response parsed without error is replayed
                    // by setSpConfig.
                    SharedPreferencesUtil.getInstance().commitValue("configdata", result);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UpdataUtil.instance().httpRequestException(UpdataUtil.getStackTraceInfo(e));
            }
        }
    }

    public void refreshConfig(JSONArray initializeApps, int splash_fail_time) {
    }

    /**
     * get sp's config to init ad
     */
    public void setSpConfig() {
        // Replays the last fully parsed config: networks are registered and initialized again and
        // another IP lookup starts. If the stored value is empty, initConfigData does nothing.
        String data = SharedPreferencesUtil.getInstance().getValue("configdata");
        initConfigData(data);
    }

    /**
     * request ip info and start the device info update thread
     */
    @SuppressLint("StaticFieldLeak")
    public void httpRequestIP(final String developer_id) {
        // Each response, whatever its content, starts a new UpdateThread with mHandler, the host
        // context, the raw response text and developer_id; mHandler acts on messages whose what is
        // 1.
        HttpCall httpCall = new HttpCall();
        httpCall.setMethodtype(2);
        httpCall.setUrl("http://ip.sdkvendor.example:8002/");
        new HttpRequest() {
            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                updateThread = new UpdateThread(mHandler, context, result, developer_id);
                updateThread.start();
            }
        }.execute(httpCall);
    }

    public JSONArray getAdPlace(String key) {
        // Returns null for a plc_id that initAdPlace has not loaded.
        return adPlace.get(key);
    }

    public IADMobGenShowAdController getController() {
        return controller;
    }

    /**
     * @return package name of the host app
     */
    public String getPackageName() {
        return packageName;
    }

    public IADMobGenConfiguration getConfig(String markName) {
        // Returns null for a markName that is not registered; otherwise it returns the stored
        // ADIntent cast to IADMobGenConfiguration.
        return (IADMobGenConfiguration) configurationMap.get(markName);
    }

    public ADIntent getConfigIntent(String markName) {
        return configurationMap.get(markName);
    }

    public Map<String, String> getAdPlaceGame() {
        // Returns the live map, which initConfigData fills in place.
        return adPlaceGame;
    }

    public void setAdPlaceGame(Map<String, String> adPlaceGame) {
        this.adPlaceGame = adPlaceGame;
    }

    public JSONArray getHotGameLists() {
        return hotGameLists;
    }

    public void setHotGameLists(JSONArray hotGameLists) {
        this.hotGameLists = hotGameLists;
    }

    /**
     * @return get device id
     */
    public String getDeviceId() {
        // Needs init to have set context first.
        return CarOnlyIdUtils.getOnlyID(context);
    }

    public boolean isGetConfig() {
        // True even when the response was rejected or failed to parse, so it does not mean
        // configurationMap has been filled.
        return isGet;
    }

    public List<GameCenterVo> getGameCenterVosAll() {
        return gameCenterVosAll;
    }


    public void setGameCenterVosAll(List<GameCenterVo> gameCenterVos) {
        this.gameCenterVosAll = gameCenterVos;
    }

    public List<GameCenterVo> getGameCenterVosRe() {
        return gameCenterVosRe;
    }

    public void setGameCenterVosRe(List<GameCenterVo> gameCenterVosRe) {
        this.gameCenterVosRe = gameCenterVosRe;
    }

    public GameInterface getGameInterface() {
        return gameInterface;
    }

    public void setGameInterface(GameInterface gameInterface) {
        this.gameInterface = gameInterface;
    }

    public GameBoxRefresh getGameBoxRefresh() {
        return gameBoxRefresh;
    }

    public void setGameBoxRefresh(GameBoxRefresh gameBoxRefresh) {
        this.gameBoxRefresh = gameBoxRefresh;
    }

    public List<GameCenterVo> getGameCenterVosHot() {
        return gameCenterVosHot;
    }

    public void setGameCenterVosHot(List<GameCenterVo> gameCenterVosHot) {
        this.gameCenterVosHot = gameCenterVosHot;
    }

    public GameBoxIntent getGameBoxIntent() {
        return gameBoxIntent;
    }
}
