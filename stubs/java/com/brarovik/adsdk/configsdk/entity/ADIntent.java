// Stand-in for the ad SDK's network entry: the network (sdkName = markName), its app id and, for an
// ad request, the network's own place id.
package com.brarovik.adsdk.configsdk.entity;

public class ADIntent implements IADMobGenConfiguration {
    private String appId;
    private String sdkName;
    private String adPlaceId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }
}
