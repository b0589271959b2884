/*
 * Starts the reward-ad screen and expects the ad-loaded toast, followed by the ad SDK's video
 * activity as the next screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ADRewardActivityTest extends ServerTestBase {

    @Test
    public void opensAndLoadsItsRewardVideo() {
        start(ADRewardActivity.class);
        // Runs queued main-thread work so the ad load finishes before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告下载成功", ShadowToast.getTextOfLatestToast());
        assertEquals(TTBaseVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
