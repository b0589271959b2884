/*
 * Robolectric tests for the third tab of MainActivity, which holds a goods list, five task rows
 * and a withdrawal button. Logged out, the goods still open, but the tasks and withdrawal lead to
 * login and no dialog appears on its own. Logged in, each task row does something different by
 * position. The video task pays its reward only when the video plays to the end.
 */
package com.veltatec.zouyunjiazu.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.activity.ApplyWithdrawalActivity;
import com.veltatec.zouyunjiazu.activity.BTestBase;
import com.veltatec.zouyunjiazu.activity.FillInviteCodeActivity;
import com.veltatec.zouyunjiazu.activity.GoodsInfoActivity;
import com.veltatec.zouyunjiazu.activity.LoginActivity;
import com.veltatec.zouyunjiazu.activity.MainActivity;
import com.veltatec.zouyunjiazu.activity.VideoShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainThirdFragmentTest extends BTestBase {

    /**
     * Switches to the third tab through forum_rl and waits for all five task rows to load.
     */
    private static MainThirdFragment third(MainActivity main) {
        click(main, R.id.forum_rl);
        RecyclerView tasks = main.mainThirdFragment.getView().findViewById(R.id.recyclerview1);
        waitFor(() -> tasks.getAdapter().getItemCount() == 5);
        return main.mainThirdFragment;
    }

    /**
     * Returns null instead of failing when nothing started, so a test can assert that a row opened
     * nothing.
     */
    private static String opened() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutTheTasksSendToLogin() {
        MainActivity main = startMain();
        MainThirdFragment third = third(main);
        View page = third.getView();
        RecyclerView goods = page.findViewById(R.id.recyclerview);
        waitFor(() -> goods.getAdapter().getItemCount() == 3);
        row(goods, 2).performClick();
        Intent info = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(3, info.getIntExtra(GoodsInfoActivity.GOODSID, 0));
        assertFalse(info.getBooleanExtra(GoodsInfoActivity.ISCHANEE, true));
        // Task row 1 is the video task when logged in, but here it leads to login.
        row(page.findViewById(R.id.recyclerview1), 1).performClick();
        assertEquals(LoginActivity.class.getName(), opened());
        click(page.findViewById(R.id.widthdrawal));
        assertEquals(LoginActivity.class.getName(), opened());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the page's video view plays nothing by itself
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tasksActByPosition() {
        loginB("13800000000");
        MainActivity main = startMain();
        MainThirdFragment third = third(main);
        View page = third.getView();
        assertEquals("850.0", ((TextView) page.findViewById(R.id.balance)).getText().toString());
        assertEquals("测试用户", ((TextView) page.findViewById(R.id.name)).getText().toString());
        RecyclerView tasks = page.findViewById(R.id.recyclerview1);
        // Row labels carry the reward: row 1 pays 10 luck value, and row 3 pays 5.0 yuan.
        assertEquals("10走运值", ((TextView) row(tasks, 1).findViewById(R.id.action)).getText().toString());
        assertEquals("5.0元", ((TextView) row(tasks, 3).findViewById(R.id.action)).getText().toString());
        row(tasks, 0).performClick();
        assertEquals(FillInviteCodeActivity.class.getName(), opened());
        row(tasks, 1).performClick();
        Intent video = nextStarted();
        assertEquals(VideoShowActivity.class.getName(), video.getComponent().getClassName());
        row(tasks, 3).performClick();
        // Row 3 starts no screen.
        assertNull(opened());
        row(tasks, 4).performClick();
        assertTrue(third.popupWindow.isShowing());
        click(third.popupWindow.getContentView().findViewById(R.id.cancle));
        // Row 2 switches MainActivity back to its first tab instead of opening a screen.
        click(row(tasks, 2));
        assertTrue(main.mainFirstFragment.isVisible());
        click(page.findViewById(R.id.widthdrawal));
        assertEquals(ApplyWithdrawalActivity.class.getName(), opened());
        // the video task: reported once watched to the end, not when closed before
        VideoShowActivity shown = start(VideoShowActivity.class, video);
        // Dismissing the screen's dialog ends the video early: the screen finishes and no reward
        // is reported.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());
        shown = start(VideoShowActivity.class, video);
        // Five idle seconds let the video reach its end, which reports the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> "任务完成！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown.isFinishing());
        // The 10 luck value on row 1 lifts this user's 200 to 210.
        assertEquals(210, server.user("13800000000").getIntValue("userLuckValue"));
    }
}
