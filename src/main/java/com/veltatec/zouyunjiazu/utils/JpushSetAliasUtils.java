package com.veltatec.zouyunjiazu.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Binds this device to a push alias (the user's phone), so the server can push to the user.
 */
public class JpushSetAliasUtils {

    private static int sequence = 0;
    private Context context;

    public JpushSetAliasUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each request gets its own sequence number, by which JPush reports its result.
     */
    public void setAlias(String alias) {
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
