package com.veltatec.zouyunjiazu.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.entity.GoodShareEntity;
import com.veltatec.zouyunjiazu.entity.YQShareEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shares a web page to WeChat through App.getWXAPI(): scene 0 to a chat, 1 to moments. The
 * result comes back to wxapi.WXEntryActivity.
 */
public class OpenShare {

    private static final int THUMB_SIZE = 120;
    private Activity activity;

    public OpenShare(Activity activity) {
        this.activity = activity;
    }

    /**
     * The goods picture is fetched off the main thread for the thumbnail; if it cannot be read the
     * app logo is used.
     */
    public void ShareUrlToWx(final GoodShareEntity entity) {
        new Thread(() -> {
            Bitmap thumb = null;
            try (InputStream in = new URL(entity.getImgUrl()).openStream()) {
                thumb = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (thumb == null) {
                thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.logo);
            }
            share(entity.getTitle(), entity.getContent(), entity.getUrl(), thumb, entity.getScene());
        }).start();
    }

    public void ShareUrlToWx(YQShareEntity entity) {
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), entity.getImg());
        share(entity.getTitle(), entity.getContent(), entity.getUrl(), thumb, entity.getScene());
    }

    private void share(String title, String description, String url, Bitmap bitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // WeChat refuses thumbnails over 32 KB, so the picture is scaled down first.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        App.getWXAPI().sendReq(req);
    }
}
