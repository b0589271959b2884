/*
 * Checks the main screen. Each tab shows only its own page and selects its label or icon. The step
 * count from the step service is redrawn on a three-second poll, together with distance and
 * calories. Resuming refetches the logged-in user, keeping the token. `startMain` binds the step
 * service before opening the screen.
 */
package com.veltatec.zouyunjiazu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.app.MyApplication;
import com.veltatec.zouyunjiazu.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends BTestBase {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void fiveTabsShowTheirPages() {
        MainActivity main = startMain();
        assertTrue(main.mainFirstFragment.isVisible());
        click(main, R.id.auto_rl);
        assertTrue(main.mainSecondFragment.isVisible() && main.aotu_tv.isSelected());
        assertFalse(main.mainFirstFragment.isVisible() || main.first_tv.isSelected());
        click(main, R.id.forum_rl);
        assertTrue(main.mainThirdFragment.isVisible() && main.forum_img.isSelected());
        click(main, R.id.market_rl);
        assertTrue(main.mainForthFragment.isVisible() && main.market_tv.isSelected());
        click(main, R.id.mine_rl);
        assertTrue(main.mineFragment.isVisible() && main.mine_tv.isSelected());
        assertFalse(main.mainSecondFragment.isVisible() || main.mainThirdFragment.isVisible() || main.mainForthFragment.isVisible());
        click(main, R.id.first_rl);
        assertTrue(main.mainFirstFragment.isVisible() && main.first_img.isSelected());
        assertFalse(main.mineFragment.isVisible());
    }

    @Test
    public void stepsOfTheServiceArePolledEveryThreeSeconds() {
        walk(1000);
        MainActivity main = startMain();
        // The host has no step sensor, so this toast shows and the count comes from what `walk`
        // stored.
        assertEquals("该手机不支持计步", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", text(main, R.id.work_num));
        // From the asserts: 1000 steps give 0.60 km and 2500 give 1.50 km, i.e. 0.6 m per step.
        // Calories for 1000 steps are about 37.3.
        assertEquals("0.60公里", text(main, R.id.text3));
        assertEquals("约37.3卡", text(main, R.id.text4));
        walk(2500);
        // At 2.9 s the old count is still shown; the extra 0.2 s passes the 3 s poll and the new
        // count appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals("1000", text(main, R.id.work_num));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("2500", text(main, R.id.work_num));
        assertEquals("1.50公里", text(main, R.id.text3));
    }

    @Test
    public void resumeRefreshesTheKeptUser() {
        String token = loginB("13800000000").getToken();
        // The name is changed on the server only, so the screen can learn it only by refreshing.
        server.user("13800000000").put("userName", "新名字");
        startMain();
        waitFor(() -> "新名字".equals(MyApplication.getInstance().currentUser.getUserName()));
        // The token survives the refresh.
        assertEquals(token, MyApplication.getInstance().currentUser.getToken());
        assertTrue(((String) SharedPreferencesUtils.getParam(MyApplication.getInstance(), "user", "")).contains("新名字"));
    }
}
