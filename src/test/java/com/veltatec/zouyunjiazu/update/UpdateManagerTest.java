/*
 * Checks the update check on the login screen against the server's data file. With the server's
 * version equal to the installed one, no dialog appears. After the test raises the server's
 * versionName to 1.0.1, a second login screen offers the update. Confirming it saves the package
 * to external storage and starts the installer on it.
 */
package com.veltatec.zouyunjiazu.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The update check the login screen runs, against the version of the server's data file. */
public class UpdateManagerTest extends ServerTestBase {

    @Test
    public void offeredOnlyWhenNewerAndDownloadedForTheInstaller() throws Exception {
        start(LoginActivity.class); // the data file's 1.0.0 is the installed 1.0
        // The first screen has to settle before the null check, so that a dialog still on its way
        // cannot slip past the assertion.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // The version is changed on the running server, so only the second start sees 1.0.1.
        server.version().put("versionName", "1.0.1");
        start(LoginActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("检测到新版本", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());

        // 更新: the package is downloaded to the save folder and handed to the installer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        // The installer intent comes only after the download, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name joins the new versionName, so 1.0.1 gives zouyunjiazu_1.0.1.apk in the
        // zouyunjiazu folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "zouyunjiazu/zouyunjiazu_1.0.1.apk");
        // A byte-for-byte match with the package the server serves shows that the whole file was
        // written.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/zouyunjiazu.apk")), Files.readAllBytes(saved.toPath()));
    }
}
