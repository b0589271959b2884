// Stand-in for the ad SDK's name-based lookup of network adapters: each markName names its init
// class and its ad controllers, which are created by reflection (null when not compiled in).
package com.brarovik.adsdk.configsdk.change;

import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.entity.ADIntent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ControllerImpTool {
    public static final String BANNER = "banner";
    public static final String VIDEO = "video";
    public static final String FULL_VIDEO = "fullvideo";
    private static final Map<String, String> CLASSES = new HashMap<>();

    static {
        CLASSES.put("toutiao", "com.brarovik.adsdk.toutiao.SdkInitImp");
        CLASSES.put("toutiao." + VIDEO, "com.brarovik.adsdk.toutiao.video.ADMobGenVideoAdControllerImp");
        CLASSES.put("toutiao." + FULL_VIDEO, "com.brarovik.adsdk.toutiao.video.FullVideoAdControllerImp");
        CLASSES.put("gdt", "com.brarovik.adsdk.gdt.SdkInitImp");
        CLASSES.put("gdt." + BANNER, "com.brarovik.adsdk.gdt.banner.ADMobGenBannerAdControllerImp");
    }

    public static Object getClassInstanceInit(String markName) {
        return getClassInstance(getSdkInitImp(markName));
    }

    public static String getSdkInitImp(String markName) {
        return CLASSES.get(markName);
    }

    public static Object getClassInstance(String className) {
        if (className == null) return null;
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            BrarovikLogTool.show(className + " not found: " + e);
            return null;
        }
    }

    /**
     * The first adapter the config lists for placeId (objects {markName, adPlaceId}) whose network
     * was initialised and has a controller of this type: the network's ADIntent with the adapter's
     * own place id. Null when there is none.
     */
    public static ADIntent getAdIntent(String placeId, String type) {
        JSONArray adapters = SDKUtil.getInstance().getAdPlace(placeId);
        for (int i = 0; adapters != null && i < adapters.length(); i++) {
            JSONObject adapter = adapters.optJSONObject(i);
            if (adapter == null) continue;
            String markName = adapter.optString("markName");
            ADIntent config = SDKUtil.getInstance().getConfigIntent(markName);
            if (config != null && CLASSES.containsKey(markName + "." + type)) {
                ADIntent intent = new ADIntent();
                intent.setAppId(config.getAppId());
                intent.setSdkName(markName);
                intent.setAdPlaceId(adapter.optString("adPlaceId"));
                return intent;
            }
        }
        return null;
    }

    public static Object getController(ADIntent intent, String type) {
        return getClassInstance(CLASSES.get(intent.getSdkName() + "." + type));
    }
}
