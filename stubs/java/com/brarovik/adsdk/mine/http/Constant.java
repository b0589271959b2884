// Stand-in for the ad SDK's server addresses: the ad-config call, answered locally by HttpRequest.
package com.brarovik.adsdk.mine.http;

public class Constant {
    public static final String GATAPP = "http://127.0.0.1:8765/adsdk/config";
}
