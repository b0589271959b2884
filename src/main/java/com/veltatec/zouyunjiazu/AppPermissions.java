/*
 * Holds the custom JPush message permission string inside a nested constants class.
 */
package com.veltatec.zouyunjiazu;

public final class AppPermissions {

    /**
     * 推送消息权限
     */
    public static final class PushMessagePermission {
        public static final String JPUSH_MESSAGE = "com.veltatec.zouyunjiazu.permission.JPUSH_MESSAGE";
    }

}
