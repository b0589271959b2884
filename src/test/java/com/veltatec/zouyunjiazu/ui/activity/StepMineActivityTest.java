/*
 * Checks the personal step screen's week chart and step ranking, both fed by steps uploaded to the
 * local test server before the screen starts. upload posts one user's steps for today the way the
 * home page does, and pull fakes a finger drag; SportsActivityTest also uses pull. The test
 * uploads steps for two users and opens the screen with today's count as an extra. It then checks
 * the chart, and finally refreshes and pages the ranking after the other user's count changes.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class StepMineActivityTest extends ServerTestBase {

    /** Today's steps as the home page uploads them. */
    private static void upload(String token, int steps) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8765/api/upLoadSteps").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body wraps the token and the count in requestBody: token t with 1234 steps gives
            // {"requestBody":{"token":"t","step":1234}}.
            out.write(("{\"requestBody\":{\"token\":\"" + token + "\",\"step\":" + steps + "}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** A finger drag on the pull layout: down pulls to refresh, up loads more. */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // Starts at the centre of the layout. Ten moves then spread dy evenly 10 ms apart, and the
        // up lands at the full offset 120 ms after the down. With dy 600 the moves reach y+60,
        // y+120, … y+600; a negative dy drags upward.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void weekChartAndRanking() throws Exception {
        String other = login("13900000000");
        upload(other, 5000);
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", ""); // logged out
        // The screen runs as this second user, whose upload of 1234 steps is what the chart's last
        // point must show.
        upload(login("13800000000"), 1234);
        StepMineActivity mine = start(StepMineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StepMineActivity.class).putExtra("steps", 1234));
        assertEquals("今日步数：1234", ((TextView) mine.findViewById(R.id.tv_today_step)).getText().toString());
        LineChart chart = mine.findViewById(R.id.linechart);
        waitFor(() -> chart.getData() != null && !chart.getData().isEmpty());
        List<Entry> week = chart.getData().getDataSets().get(0).getEntries();
        assertEquals(7, week.size());
        // Entry 6, the last of seven, is today and carries the uploaded 1234. Entry 0 has no
        // upload and reads 0.
        assertEquals(1234f, week.get(6).getY(), 0);
        assertEquals(0f, week.get(0).getY(), 0);
        // Drawing onto an off-screen bitmap of the chart's size runs the chart's rendering with
        // the loaded week, so a drawing error fails the test.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));

        RecyclerView ranks = mine.findViewById(R.id.recycler_ranks);
        waitFor(() -> ranks.getAdapter().getItemCount() == 2);
        // Refresh loads the first page anew; load-more finds no further rows.
        upload(other, 6000);
        pull(mine.findViewById(R.id.pullRefresh), 600);
        settle();
        assertEquals(2, ranks.getAdapter().getItemCount());
        PullToBothLayout layout = mine.findViewById(R.id.pullRefresh);
        layout.getChildAt(0).scrollBy(0, 100000); // to the end of the list first
        pull(layout, -600);
        settle();
        assertEquals(2, ranks.getAdapter().getItemCount());
        View first = ranks.getLayoutManager().findViewByPosition(0);
        // 6000 now tops the two rows, ahead of 1234, so the name shown is the other user's.
        assertEquals("6000", ((TextView) first.findViewById(R.id.tv_steps)).getText().toString());
        assertEquals("跑友小李", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
    }
}
