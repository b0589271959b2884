// Stand-in for the ad SDK's request description. Nothing is sent (see HttpRequest), so only the url
// is kept; method type and params are accepted and dropped.
package com.brarovik.adsdk.admobhttp;

import java.util.HashMap;

public class HttpCall {
    private String url;

    public void setMethodtype(int methodtype) {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(HashMap<String, String> params) {
    }
}
