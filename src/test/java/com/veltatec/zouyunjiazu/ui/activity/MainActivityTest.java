/*
 * Drives the main screen as a logged-in user against the test server. The home tab's free list and
 * the cart badge fill from server data, the tab bar swaps which of the five fragments is shown,
 * new intents choose the tab, and the back key needs two presses to leave. Fields and helpers such
 * as token, server, main, controller, open and tab come from the shared tab test base.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ui.fragment.TabsTestBase;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainActivityTest extends TabsTestBase {

    @Test
    public void opensOnTheFilledHomeTabAndSwitchesTabs() {
        token = login("13800000000");
        // Two cart entries with quantities 1 and 3; the badge later reads 2, the count of entries
        // rather than the 4 units.
        post("addCat", "{\"token\":\"" + token + "\",\"gid\":1,\"gnumber\":1}");
        post("addCat", "{\"token\":\"" + token + "\",\"gid\":2,\"gnumber\":3}");
        server.version().put("versionName", "2.0");
        // Clearing the push alias first means the alias checked below can only have been set by
        // the screen on opening, to the logged-in phone.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 0, null);
        open();
        RecyclerView free = main.findViewById(R.id.recycler_free);
        waitFor(() -> free.getAdapter().getItemCount() == 2);
        TextView badge = main.findViewById(R.id.tv_catNum);
        waitFor(() -> "2".equals(badge.getText().toString()) && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13800000000", JPushInterface.getAlias());

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        // Visits every other tab and ends back on home; at each stop exactly the chosen one of the
        // five fragments is not hidden.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tab(i);
            assertEquals(i, main.getTabLayout().getCurrentTab());
            for (int k = 0; k < 5; k++) assertEquals(k != i, tabs.get(k).isHidden());
        }
        controller.newIntent(new Intent().putExtra("tab", 2));
        assertEquals(2, main.getTabLayout().getCurrentTab());
        // An intent without a tab extra returns to the home tab, and an actionUrl extra does not
        // override the tab chosen by the tab extra.
        controller.newIntent(new Intent());
        assertEquals(0, main.getTabLayout().getCurrentTab());
        controller.newIntent(new Intent().putExtra("tab", 1).putExtra("actionUrl", "3"));
        assertEquals(1, main.getTabLayout().getCurrentTab());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        main("13800000000");
        ShadowToast.reset();
        // No time passes between the two presses, so the second falls inside the two-second window
        // and finishes the activity.
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
    }

    private void back() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
