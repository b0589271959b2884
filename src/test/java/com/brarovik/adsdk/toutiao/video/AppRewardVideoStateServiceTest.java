/*
 * Checks that the service watching a reward video adds a skip label to the video screen, and that
 * confirming the skip closes that screen. The reward screen starts the video screen, whose intent
 * the test takes and launches. The reward screen is then torn down. The service is created from
 * the intent the app started and given a start command. The test polls the video's decor view
 * until a child appears, then checks the label's text, taps it and accepts the dialog it raises.
 */
package com.brarovik.adsdk.toutiao.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.activity.ADRewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AppRewardVideoStateServiceTest extends ServerTestBase {

    @Test
    public void addsItsSkipLabelOnTheVideoScreen() throws InterruptedException {
        // setup() takes the reward screen through create, start and resume; idling the main looper
        // lets it start the video screen, whose intent nextStarted() returns.
        ActivityController<ADRewardActivity> reward = Robolectric.buildActivity(ADRewardActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TTBaseVideoActivity video = start(TTBaseVideoActivity.class, nextStarted());
        // Only the video screen stays resumed: Robolectric keeps no paused flag in the records the service reads.
        reward.pause().stop().destroy();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) passes no flags and a start id of 1.
        Robolectric.buildService(AppRewardVideoStateService.class, service).create().startCommand(0, 1);
        ViewGroup decor = (ViewGroup) video.getWindow().getDecorView();
        int before = decor.getChildCount();
        // The service looks 2 s later in real time; the video's own clock stays put, so it is still playing.
        for (long end = System.currentTimeMillis() + 10_000; decor.getChildCount() == before && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The label is the first child past the old count, so it sits at index before; after a
        // timeout getChildAt returns null and the next line throws.
        ViewGroup label = (ViewGroup) decor.getChildAt(before);
        assertEquals("跳过", ((TextView) label.getChildAt(0)).getText().toString());
        label.performClick();
        // Tapping the label shows a confirm dialog, the latest one Robolectric tracks.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's work, which finishes the video screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
    }
}
