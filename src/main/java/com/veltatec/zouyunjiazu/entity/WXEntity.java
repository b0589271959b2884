/*
 * Holds mutable static appId, secret and WX_LOGIN values shared across the process.
 */
package com.veltatec.zouyunjiazu.entity;

public class WXEntity {

    public static String appId = "YOUR_WECHAT_APP_ID";

    public static String secret = "YOUR_WECHAT_APP_SECRET";

    public static boolean WX_LOGIN = false;

}
