/*
 * Runs the launch screen through two paths with the local test server. On a first run the user
 * declines the privacy prompt and refuses every requested permission, yet the screen still reaches
 * the guide and stores isPass as false. On the second path the user is logged in, the permissions
 * are already granted and the server turns ads on. The prompt is confirmed, and the test waits for
 * the refreshed user info and the splash ad before the main screen starts.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The start flow from the launcher: privacy prompt, permissions, isPass, splash ad, then guide or main. */
public class WelActivityTest extends ServerTestBase {

    /** Declining the prompt and refusing the permissions still go on; ads off (isPass 1) goes straight to the guide. */
    @Test
    public void firstRunDeclinedGoesOnToGuide() {
        WelActivity wel = start(WelActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        click(prompt.findViewById(R.id.tv_userAgreement));
        // The agreement and privacy links each start a page with their own type extra, 4 and 2,
        // without closing the prompt.
        assertEquals("4", nextStarted().getStringExtra("type"));
        click(prompt.findViewById(R.id.tv_privacy));
        assertEquals("2", nextStarted().getStringExtra("type"));
        assertTrue(prompt.isShowing());
        click(prompt.findViewById(R.id.userCancel));
        assertFalse(prompt.isShowing());
        PermissionsRequest asked = shadowOf(wel).getLastRequestedPermission();
        // One denied result per requested permission, however many the screen asked for.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        wel.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        waitFor(wel::isFinishing);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default true passed to get means a missing key would fail this check, so false must
        // have been stored.
        assertFalse((Boolean) SPUtils.get(wel, "isPass", true));
    }

    /** Logged in, ads on: the stored token refreshes the user info, the splash ad shows and closes, then main. */
    @Test
    public void loggedInWithAdsShowsSplashThenMain() {
        login("13800000000");
        server.user("13800000000").put("userLuckValue", 250);
        // 0 on the server turns the splash ad on and is stored locally as isPass true, the reverse
        // of the first test, where the value was 1 and false was stored.
        server.settings().put("isPass", 0);
        // With all four permissions granted up front, no permission result has to be fed back to
        // the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        WelActivity wel = start(WelActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.userConfirm));
        // The user info refreshed with the stored token writes userLuckValue as the string 250.
        waitFor(() -> "250".equals(SPUtils.get(wel, "userLuckValue", "")));
        ViewGroup splash = wel.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() > 0);
        assertTrue((Boolean) SPUtils.get(wel, "isPass", false));
        // The screen stays open while the splash ad shows; it finishes only after the ad closes.
        assertFalse(wel.isFinishing());
        waitFor(wel::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
