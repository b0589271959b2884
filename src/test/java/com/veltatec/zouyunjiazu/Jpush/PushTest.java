/*
 * Sends broadcasts to the app as the push service would, aimed by category and package at the app
 * itself, and checks which screens they start. It also checks the message flag they leave in
 * SPUtils. The second test checks that the push start-up takes the logged-in phone as its alias.
 */
package com.veltatec.zouyunjiazu.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.veltatec.zouyunjiazu.App;
import com.veltatec.zouyunjiazu.ui.fragment.TabsTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends TabsTestBase {

    /**
     * Returns the intent of the activity the broadcast started, or null when none started.
     */
    private static Intent push(String action) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void notificationOpensTheMessageTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        main("13800000000");
        // deliver() requires the opened intent to target the running main screen, declared
        // single-task, and hands it over as a new intent.
        deliver(main, push(JPushInterface.ACTION_NOTIFICATION_OPENED));
        // Index 2 is the message tab.
        assertEquals(2, main.getTabLayout().getCurrentTab());
        // With a default of false, this holds whether the flag was cleared or never written.
        assertFalse((Boolean) SPUtils.get(app, "isHaveMsg", false));
        Intent received = push(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        assertEquals(2, received.getIntExtra("tab", -1));
        // The mask tests the new-task bit, which a start from a receiver's context needs.
        assertTrue((received.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((Boolean) SPUtils.get(app, "isHaveMsg", false));
        // A custom message goes to both receivers and opens nothing.
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<String> receivers = new ArrayList<>();
        // queryBroadcastReceivers lists the manifest receivers matching the action, category and
        // package.
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(message, 0)) receivers.add(r.activityInfo.name);
        assertTrue(receivers.contains(MyPushMessageReceiver.class.getName()) && receivers.contains(JPushReceiver.class.getName()));
        assertNull(push(JPushInterface.ACTION_MESSAGE_RECEIVED));
        // Non-null only when the manifest declares MyService.
        assertNotNull(app.getPackageManager().resolveService(new Intent(app, MyService.class), 0));
    }

    @Test
    public void aliasIsTheLoggedInPhone() throws Exception {
        login("13800000000");
        // Passing a null alias first means a match afterwards can only come from initPush.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, null);
        // The app's push start-up, as on its next launch.
        Method initPush = App.class.getDeclaredMethod("initPush");
        // setAccessible lets the reflective call through whatever the method's access.
        initPush.setAccessible(true);
        initPush.invoke(RuntimeEnvironment.getApplication());
        assertEquals("13800000000", JPushInterface.getAlias());
    }
}
