// Stand-in for the ad SDK's native (JNI) game token: the 10-digit unix time in seconds followed by
// an MD5 hex token over app id, game id and that time.
package com.brarovik.adsdk.commonsdk;

import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NdkUtils {

    public static String getJniToken(String gameId) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    (BrarovikMobSDK.instance().getAppId() + gameId + timestamp).getBytes(StandardCharsets.UTF_8));
            return timestamp + String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
