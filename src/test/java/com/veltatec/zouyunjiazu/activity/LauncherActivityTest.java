/*
 * Checks the launcher. After its splash delay, it asks for three permissions. If all are granted,
 * it opens the main screen and finishes. A single denial ends the process through System.exit.
 * `askedAfterTheSplash` advances the main looper past the splash, checks the exact permission
 * list, and takes the permission dialog's intent off the queue. Later `nextStarted` calls
 * therefore see only what the launcher itself starts.
 */
package com.veltatec.zouyunjiazu.activity;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.security.Permission;
import java.time.Duration;

public class LauncherActivityTest extends BTestBase {

    private static PermissionsRequest askedAfterTheSplash(LauncherActivity launcher) {
        // 2.5 s of idle time is enough to run the splash delay and reach the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        PermissionsRequest asked = shadowOf(launcher).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, ACCESS_NETWORK_STATE}, asked.requestedPermissions);
        // Removing this intent keeps the later assertions about started screens accurate.
        nextStarted(); // the system's permission dialog
        return asked;
    }

    @Test
    public void opensMainOnceThePermissionsAreGranted() {
        LauncherActivity launcher = start(LauncherActivity.class);
        PermissionsRequest asked = askedAfterTheSplash(launcher);
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // startMain binds the step service first; the main screen opens on its first tab,
        // selected.
        MainActivity main = startMain();
        assertTrue(main.mainFirstFragment.isVisible());
        assertTrue(main.first_tv.isSelected());
    }

    @Test
    public void aRefusalEndsTheApp() {
        LauncherActivity launcher = start(LauncherActivity.class);
        PermissionsRequest asked = askedAfterTheSplash(launcher);
        // A security manager whose checkExit throws turns System.exit into a catchable exception.
        // Its empty checkPermission lets every other action through.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
            fail("the app went on");
        } catch (SecurityException e) {
            // The launcher exits with status 0 when one permission is denied.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally so that later tests can exit normally.
            System.setSecurityManager(before);
        }
        // Nothing is started after a refusal.
        assertNull(nextStarted());
    }
}
