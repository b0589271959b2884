/*
 * Lazily creates one shared ADUtil through double-checked locking on the class; the volatile field
 * lets other threads see the finished instance.
 */
package com.brarovik.adsdk.configsdk.controller.util;

public class ADUtil {

    private static volatile ADUtil instance;

    private ADUtil() {
    }

    public static ADUtil getInstance() {
        if (instance == null) {
            synchronized (ADUtil.class) {
                if (instance == null) {
                    instance = new ADUtil();
                }
            }
        }
        return instance;
    }

}
