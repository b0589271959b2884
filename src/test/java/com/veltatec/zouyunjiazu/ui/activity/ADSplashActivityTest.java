package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** App.showSplashIfTimedOut: back from the background after the timeout, with ads on, the splash shows and returns. */
public class ADSplashActivityTest extends ServerTestBase {

    @Test
    public void backAfterTimeoutShowsSplashThenReturns() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "isPass", true);
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        guide.pause().stop();
        guide.restart();
        assertNull(nextStarted()); // back at once: no splash
        guide.stop();
        SPUtils.put(app, "APPTime", (System.currentTimeMillis() - 31_000) + ""); // went to the background 31 s ago
        guide.restart();
        Intent splash = nextStarted();
        assertEquals(ADSplashActivity.class.getName(), splash.getComponent().getClassName());
        ADSplashActivity ad = start(ADSplashActivity.class, splash);
        waitFor(ad::isFinishing);
    }
}
