/*
 * Checks daily sign-in on the sign-in screen: signing today once, the server refusing a repeat
 * from a screen loaded earlier, and making up an earlier day of the month after an ad video. open
 * waits for the loading dialog to close so the calendar holds the server's days. tapDay turns a
 * day of the current month into a touch at its calendar cell.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;
import com.veltatec.zouyunjiazu.widget.SignCalendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

public class QDActivityTest extends ServerTestBase {

    private QDActivity open() {
        QDActivity qd = start(QDActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return qd;
    }

    /** A tap on this day of the month, at its cell of the calendar. */
    private static void tapDay(QDActivity qd, int day) {
        // Columns start on Sunday, so first is the weekday index of the 1st (0 to 6) and cell is
        // the day's slot counted from the top-left.
        SignCalendar calendar = qd.findViewById(R.id.signCalendar);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY, cell = first + day - 1;
        // rows rounds the month's cells up to whole weeks. The calendar height is split into rows
        // plus one equal bands, with the top band above the days, and y aims at the middle of the
        // day's band. For a month that starts on a Wednesday and has 31 days, first is 3 and rows
        // is 5, so day 1 lands at x = width/7 × 3.5 and y = height/6 × 1.5.
        int rows = (first + c.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f);
        float y = calendar.getHeight() / (rows + 1f) * (cell / 7 + 1.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap. Idling the main looper lets the
        // handlers it triggers run before the caller checks toasts.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signTodayOnceThenRefused() {
        login("13800000000");
        QDActivity qd = open();
        QDActivity stale = open(); // loaded before today's sign-in
        click(qd, R.id.rel_sign);
        waitFor(() -> qd.findViewById(R.id.iv_signSuccess).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, qd.findViewById(R.id.tv_qd_now).getVisibility());
        // The toast is checked at once, so the second tap on the same screen is refused on the
        // device without a server call.
        click(qd, R.id.rel_sign);
        assertEquals("今天已经签到过了~", ShadowToast.getTextOfLatestToast());
        // The server refuses a second sign-in of the same day.
        click(stale, R.id.rel_sign);
        waitFor(() -> "签到失败~".equals(ShadowToast.getTextOfLatestToast()));
        // A new visit shows today signed, from the server's days.
        QDActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_signSuccess).getVisibility());
    }

    @Test
    public void makeUpAnEarlierDayBehindAVideo() {
        login("13800000000");
        SPUtils.put(RuntimeEnvironment.getApplication(), "isPass", true);
        QDActivity qd = open();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (today == 1) { // no earlier day this month: a later day is refused
            tapDay(qd, 2);
            assertEquals("亲,你选的日期不能签到哦~", ShadowToast.getTextOfLatestToast());
            return;
        }
        tapDay(qd, 1);
        // Polls until the ad video screen is the next one started.
        waitFor(() -> nextStartedIs(TTBaseVideoActivity.class));
        TTBaseVideoActivity video = start(TTBaseVideoActivity.class); // shown: the make-up goes on
        waitFor(() -> {
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
            return title != null && "补签成功!".equals(title.getText().toString());
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTBaseVideoActivity.PLAY_MS));
        assertTrue(video.isFinishing()); // watched to the end
        tapDay(qd, 1);
        assertEquals("亲,你已经签到过了~", ShadowToast.getTextOfLatestToast());
        // The server keeps the day: a new visit marks it signed.
        QDActivity again = open();
        tapDay(again, 1);
        assertEquals("亲,你已经签到过了~", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns false while no activity has been started yet, so the poll above can run before the
     * video is launched.
     */
    private static boolean nextStartedIs(Class<?> type) {
        Intent next = nextStarted();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }
}
