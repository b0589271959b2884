package com.veltatec.zouyunjiazu.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.veltatec.zouyunjiazu.activity.BTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Version B's update check, run by its home tab each time it shows, against the server's version. */
public class UpdateManageTest extends BTestBase {

    @Test
    public void offeredOnlyWhenNewer() {
        startMain(); // the data file's 1.0.0 is the installed 1.0
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        server.version().put("versionName", "1.0.1");
        startMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("检测到新版本", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
    }
}
