/*
 * Drives the phone-binding screen, opened with an openId extra, through sending a code, reading
 * that code back from the test server and submitting it with the agreement box off and then on. It
 * then checks the saved session and that the main screen is launched.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone to a WeChat openId, as WXEntryActivity opens it for an unbound account. */
public class BindActivityTest extends ServerTestBase {

    @Test
    public void bindPhoneOpensMain() {
        BindActivity bind = start(BindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindActivity.class).putExtra("openId", "union-1"));
        type(bind, R.id.ed_phone, "13900000000");
        click(bind, R.id.tv_send);
        // The code only exists once the server has handled the send request, so the test waits for
        // it before typing it in.
        waitFor(() -> server.codeFor("13900000000") != null);
        type(bind, R.id.ed_code, server.codeFor("13900000000"));
        click(bind, R.id.iv_xieyi); // agreement off: refused
        click(bind, R.id.tv_title_right);
        assertEquals("请阅读用户协议和隐私政策~", ShadowToast.getTextOfLatestToast());
        // A second tap turns the agreement back on, so the next submit goes through.
        click(bind, R.id.iv_xieyi);
        click(bind, R.id.tv_title_right);
        // The token is written only after the server answers, so the test waits for it; the empty
        // default means nothing has been stored yet.
        waitFor(() -> !"".equals(SPUtils.get(bind, "token", "")));
        assertEquals("13900000000", SPUtils.get(bind, "userPhone", ""));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
