package com.veltatec.zouyunjiazu.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.entity.WXEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat's answers to the app. The login answer goes on to api.weixin.qq.com, which cannot be
 * reached here; the share answer runs in the app alone.
 */
public class WXEntryActivityTest extends ServerTestBase {

    @Test
    public void shareAnswerToastsAndCloses() {
        WXEntity.WX_LOGIN = false;
        WXEntryActivity shared = fromWeChat(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(shared.isFinishing());
        int toasts = ShadowToast.shownToastCount();
        WXEntryActivity cancelled = fromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(cancelled.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** The answer as WeChat sends it back through the SDK's channel to the app's .wxapi.WXEntryActivity. */
    private static WXEntryActivity fromWeChat(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + WXEntity.appId;
        MMessageActV2.send(app, args);
        return start(WXEntryActivity.class, nextStarted());
    }
}
