/*
 * Robolectric tests for the settings screen. They cover the logged-in user's name and header
 * image, the rows that open other screens, and the customer-service call behind the CALL_PHONE
 * permission. A name saved on the modify screen reaches the server and shows after the settings
 * screen resumes. Signing out finishes the screen and clears both the in-memory user and the
 * stored one.
 */
package com.veltatec.zouyunjiazu.activity;

import static android.Manifest.permission.CALL_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SetingActivityTest extends BTestBase {

    /**
     * Clicks a row and returns the intent started next, or whatever nextStarted gives when nothing
     * started.
     */
    private static Intent opened(SetingActivity set, int row) {
        click(set, row);
        return nextStarted();
    }

    @Test
    public void showsTheUserAndOpensItsRows() {
        loginB("13800000000");
        SetingActivity set = start(SetingActivity.class);
        assertEquals("测试用户", ((TextView) set.findViewById(R.id.username)).getText().toString());
        // The header image loads asynchronously, so the test polls until a drawable is set.
        waitFor(() -> ((ImageView) set.findViewById(R.id.header_img)).getDrawable() != null);
        assertEquals(MyAddressActivity.class.getName(), opened(set, R.id.setaddress).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), opened(set, R.id.about).getComponent().getClassName());
        assertEquals(InputQuestionActivity.class.getName(), opened(set, R.id.problem).getComponent().getClassName());
        // the call: asks for the permission first, calls once it is granted
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", opened(set, R.id.customerservice).getAction());
        // Once the permission is granted on the application, the same row starts the call
        // directly.
        shadowOf(set.getApplication()).grantPermissions(CALL_PHONE);
        Intent call = opened(set, R.id.customerservice);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void nameChangeShowsOnReturn() {
        loginB("13800000000");
        // Built through a controller so the same instance can be paused and resumed after the name
        // changes.
        ActivityController<SetingActivity> controller = Robolectric.buildActivity(SetingActivity.class).setup();
        Intent modify = opened(controller.get(), R.id.setusername);
        ModifyUsernameActivity screen = start(ModifyUsernameActivity.class, modify);
        type(screen, R.id.username, "新昵称");
        // Saving is the action_compose menu item, not a button.
        shadowOf(screen).clickMenuItem(R.id.action_compose);
        waitFor(screen::isFinishing);
        assertEquals("新昵称", server.user("13800000000").getString("userName"));
        // The new name is checked only after a pause and resume, so the screen is expected to
        // refresh it on its resume path.
        controller.pause().resume();
        assertEquals("新昵称", ((TextView) controller.get().findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void signOutForgetsTheUser() {
        loginB("13800000000");
        SetingActivity set = start(SetingActivity.class);
        click(set, R.id.signout);
        assertTrue(set.isFinishing());
        assertNull(MyApplication.getInstance().currentUser);
        // The default "x" tells a missing key apart from one cleared to "".
        assertEquals("", SharedPreferencesUtils.getParam(set, "user", "x"));
    }
}
