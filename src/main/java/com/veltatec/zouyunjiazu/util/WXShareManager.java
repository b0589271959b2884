package com.veltatec.zouyunjiazu.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.veltatec.zouyunjiazu.app.MyApplication;

/**
 * Shares a web link to WeChat through the app's registered WeChat API.
 */
public class WXShareManager {
    /**
     * Side length of the thumbnail sent with the link; WeChat refuses large thumbnails.
     */
    public static final int THUMB_SIZE = 120;
    public Context context;

    public WXShareManager(Context context) {
        this.context = context;
    }

    public static WXShareManager getInstance(Context context) {
        return new WXShareManager(context);
    }

    /**
     * toTimeline true posts to the moments timeline, false sends to a chat.
     */
    public void shareUrlToWX(boolean toTimeline, String url, Bitmap thumb, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.getWxApi((MyApplication) context.getApplicationContext()).sendReq(req);
    }
}
