/*
 * Robolectric tests for the invitation feature, run against the base class's server and login
 * helpers. One account submits an invitation code, and the code's owner then sees that friend
 * listed. Blank codes and the submitter's own code are refused. The owner's code screen copies the
 * code, shares it to the WeChat timeline, and opens the rules page.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class MyInviteActivityTest extends BScreenTestBase {

    /**
     * Opens the code entry screen as whichever account is logged in, types the code and submits it
     * through the menu item; each caller checks the resulting toast itself.
     */
    private static void fill(String code) {
        FillInviteCodeActivity fill = start(FillInviteCodeActivity.class);
        type(fill, R.id.code, code);
        menu(fill, R.id.submit);
    }

    @Test
    public void friendWhoFilledTheCodeIsListed() {
        loginB("13900000000");
        // Lowercase input is expected to match the owner's code, which is shown as ABC123 further
        // down.
        fill("abc123");
        toast("提交成功！");
        // Switches to the code's owner before opening the list, because the list shows the
        // logged-in user's invitees.
        loginB(PHONE);
        MyInviteActivity invite = start(MyInviteActivity.class);
        View row = row(invite.recyclerview, 0);
        assertEquals("跑友小李", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("已购买0件", ((TextView) row.findViewById(R.id.purchase_count)).getText().toString());
        click(invite, R.id.invite_code);
        assertEquals(MyInviteCodeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void fillInviteCodeRefusals() {
        loginB("13900000000");
        // A code made only of a space is treated as empty.
        fill(" ");
        toast("请填写邀请码！");
        // The toast shows that xyz789 is the submitting account's own code.
        fill("xyz789");
        toast("不能填写自己的邀请码");
    }

    @Test
    public void inviteCodeCopyShareAndRules() {
        loginB(PHONE);
        List<BaseReq> sent = new ArrayList<>();
        // Replaces the app's WeChat API with a dynamic proxy that records every sendReq request.
        // Other methods return true for boolean and 0 for int, because returning null for a
        // primitive return type would throw when the screen calls them.
        MyApplication.getInstance().wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? true : method.getReturnType() == int.class ? 0 : null;
                });
        MyInviteCodeActivity code = start(MyInviteCodeActivity.class);
        assertEquals("ABC123", code.code.getText().toString());
        click(code, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(code, R.id.invite_frand);
        // The timeline entry lives in the popup opened by invite_frand, so it is reached through
        // the popup's content view.
        click(code.popupWindow.getContentView().findViewById(R.id.timelinr));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // Passes only if the shared page URL contains code=ABC123.
        assertFalse(((WXWebpageObject) req.message.mediaObject).webpageUrl.indexOf("code=ABC123") < 0);

        click(code, R.id.invite_rule);
        // The rules button opens CompanyActivity with TYPE 3.
        assertEquals(3, next().getIntExtra(CompanyActivity.TYPE, 0));
    }
}
