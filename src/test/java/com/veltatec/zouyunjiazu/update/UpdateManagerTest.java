package com.veltatec.zouyunjiazu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The update check the login screen runs, against the version of the server's data file. */
public class UpdateManagerTest extends ServerTestBase {

    @Test
    public void offeredOnlyWhenNewer() {
        start(LoginActivity.class); // the data file's 1.0.0 is the installed 1.0
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        server.version().put("versionName", "1.0.1");
        start(LoginActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("检测到新版本", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }
}
