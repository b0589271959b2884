/*
 * Checks the login screen. A successful login stores the user in shared preferences as JSON under
 * "user". Each refused input shows its own toast and stores nothing. The register link opens the
 * sign-in screen. `kept` reads that preference with "" as its default.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.bean.User;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends BTestBase {

    private static String kept() {
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "user", "");
    }

    @Test
    public void loginKeepsTheUserAsJson() throws Exception {
        User user = loginB("13800000000");
        assertEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000000", user.getUserPhone());
        // The level, invitation code and luck value are the test server's seeded values for this
        // phone.
        assertEquals(1, user.getUserLevel());
        JSONObject json = new JSONObject(kept());
        assertEquals(user.getToken(), json.getString("token"));
        assertEquals("ABC123", json.getString("userMyInvitationCode"));
        assertEquals(200, json.getInt("userLuckValue"));
    }

    @Test
    public void refusedInputs() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.getcode);
        assertEquals("请填写手机号码！", ShadowToast.getTextOfLatestToast());
        // Seven digits are refused straight away, since the toast is asserted with no wait for a
        // reply.
        type(login, R.id.phone, "1380000");
        click(login, R.id.loginbtn);
        assertEquals("请填写正确的手机号码！", ShadowToast.getTextOfLatestToast());
        // This number is unknown to the server, whose reply comes later, hence the wait.
        type(login, R.id.phone, "13700000000");
        click(login, R.id.getcode);
        waitFor(() -> "该手机号未注册,请先注册".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.phone, "13800000000");
        click(login, R.id.getcode);
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(login, R.id.loginbtn);
        assertEquals("请填写验证码！", ShadowToast.getTextOfLatestToast());
        // Whichever of the two codes differs from the one sent, so the login must fail.
        type(login, R.id.code, "0000".equals(server.codeFor("13800000000")) ? "1111" : "0000");
        click(login, R.id.loginbtn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getInstance().currentUser);
        // An empty string here means no user was kept.
        assertEquals("", kept());
    }

    @Test
    public void registerLinkOpensSignIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.signin);
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
