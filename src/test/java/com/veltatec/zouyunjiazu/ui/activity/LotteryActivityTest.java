/*
 * Drives the lottery wheel against the test server, covering the draws left per day and a luck
 * prize taken from the result dialog. It also covers a red packet paid only after a video screen,
 * and the rules and watch-video buttons when no draws are left. The wheel's pick is random, so
 * pick writes the private targetIndex field by reflection while the wheel turns. open waits for
 * both the remaining-draws text and the loading dialog to close, so each test acts on a loaded
 * screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class LotteryActivityTest extends ServerTestBase {

    private static final String PHONE = "13800000000";

    private LotteryActivity open(int left) {
        LotteryActivity lottery = start(LotteryActivity.class);
        waitFor(() -> ("今日剩余" + left + "抽奖机会").equals(text(lottery, R.id.tv_lastCount)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return lottery;
    }

    private static String text(LotteryActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The wheel's start button (layout onClick "start", no id). */
    private static View startButton(View v) {
        // Matches the label from R.string.act_lottery_start, then searches children depth first;
        // null means no view in the tree has that label.
        if (v instanceof TextView && v.getContext().getString(R.string.act_lottery_start).contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = startButton(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** The wheel's pick is random: fixes it on this cell while the wheel turns. */
    private static void pick(LotteryActivity a, int cell) throws Exception {
        // targetIndex is private, so reflection opens it; if the field is renamed,
        // getDeclaredField throws and the test fails here.
        Field f = LotteryActivity.class.getDeclaredField("targetIndex");
        f.setAccessible(true);
        f.setInt(a, cell);
    }

    /** A tap on start; the looper runs the wheel to its end. */
    private static void spin(LotteryActivity a) {
        click(startButton(a.getWindow().getDecorView()));
    }

    private static boolean nextIs(Class<?> type) {
        Intent next = nextStarted();
        // Null means no screen was started since the last check.
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void drawAndTakeThePrize() throws Exception {
        login(PHONE);
        LotteryActivity lottery = open(3);
        View start = startButton(lottery.getWindow().getDecorView());
        start.performClick(); // the wheel turns until the looper runs on
        pick(lottery, 7); // 100 luck
        start.performClick();
        // A tap while the wheel turns only shows a toast.
        assertEquals("抽奖中,请勿重复点击~", ShadowToast.getTextOfLatestToast());
        // Back is held while the wheel turns, so the screen stays open.
        lottery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("请等抽奖结束~", ShadowToast.getTextOfLatestToast());
        assertFalse(lottery.isFinishing());
        // The count falls from 3 to 2 once the draw ends.
        waitFor(() -> "今日剩余2抽奖机会".equals(text(lottery, R.id.tv_lastCount)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click));
        waitFor(() -> "领取成功~".equals(ShadowToast.getTextOfLatestToast()));
        // After the 100-luck prize is taken, the server's luck value for the user reads 300.
        assertEquals(300, server.user(PHONE).getIntValue("userLuckValue"));
        // The server counts the draw: a new visit shows two left.
        open(2);
    }

    @Test
    public void redPacketAfterAVideo() throws Exception {
        // The balance is read before the draw so that the credit can be checked as the difference,
        // which equals the server's redPacket setting.
        double balance = server.user(PHONE).getDoubleValue("standby4");
        login(PHONE);
        LotteryActivity lottery = open(3);
        startButton(lottery.getWindow().getDecorView()).performClick();
        pick(lottery, 6); // the red packet
        // Idling the main looper runs the wheel to its end at once.
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_click));
        // Taking the red packet starts the video screen, and the packet is paid only after that
        // screen has been started.
        waitFor(() -> nextIs(TTBaseVideoActivity.class));
        start(TTBaseVideoActivity.class);
        waitFor(() -> "领取成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(balance + server.settings().getDoubleValue("redPacket"),
                server.user(PHONE).getDoubleValue("standby4"), 0.001);
        // Once got, the red packet is out of today's draws (isGetRedPag).
        LotteryActivity again = open(2);
        Field got = LotteryActivity.class.getDeclaredField("redPacketAvailable");
        got.setAccessible(true);
        assertTrue(got.getBoolean(again));
    }

    @Test
    public void noDrawAtZeroUntilAVideoAddsOne() {
        // With zero draws per day, the screen opens with none left.
        server.settings().put("lotteryPerDay", 0);
        login(PHONE);
        LotteryActivity lottery = open(0);
        click(lottery, R.id.iv_rule);
        Intent rules = nextStarted();
        assertEquals(AboutPublicActivity.class.getName(), rules.getComponent().getClassName());
        // The rules button opens the public text screen with type "3".
        assertEquals("3", rules.getStringExtra("type"));
        spin(lottery);
        // With no draws left, a spin only suggests watching a video.
        assertEquals("亲,可以看视频增加抽奖次数~", ShadowToast.getTextOfLatestToast());
        click(lottery, R.id.iv_watch);
        waitFor(() -> nextIs(TTBaseVideoActivity.class));
        start(TTBaseVideoActivity.class);
        // The video adds one draw, 0 to 1, and the spin after it uses that draw up again.
        waitFor(() -> "今日剩余1抽奖机会".equals(text(lottery, R.id.tv_lastCount)));
        assertEquals("抽奖次数增加成功~", ShadowToast.getTextOfLatestToast());
        spin(lottery);
        waitFor(() -> "今日剩余0抽奖机会".equals(text(lottery, R.id.tv_lastCount)));
    }
}
