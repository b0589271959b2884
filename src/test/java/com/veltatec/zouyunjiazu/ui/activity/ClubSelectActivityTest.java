/*
 * Checks the club picker. Clubs from the test server are listed in the pinyin order of their
 * names. A touch on the letter index bar shows the touched letter and scrolls the list to the
 * first club under it. When the screen is opened with the confirm extra, the list shrinks to two
 * rows, and a tap returns the chosen club as the activity result.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static com.veltatec.zouyunjiazu.ui.activity.PayActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.entity.ClubEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ClubSelectActivityTest extends ServerTestBase {

    /**
     * Reads the club name from the row at the given adapter position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_clubName)).getText().toString();
    }

    @Test
    public void listsClubsByPinyinWithTheIndexBar() {
        ClubSelectActivity a = start(ClubSelectActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The names start with the pinyin initials B, D and X, which gives this order.
        assertEquals("北城跑步俱乐部", name(list, 0));
        assertEquals("东湖健走俱乐部", name(list, 1));
        assertEquals("西山登山俱乐部", name(list, 2));
        View bar = a.findViewById(R.id.quickIndexBar);
        bar.layout(0, 0, 30, 560); // 28 letters of 20 px: "X" is the 25th
        // A touch at y 490 falls in slot 490 / 20 = 24, counting from zero, which is the 25th
        // letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 490, 0));
        assertEquals("X", ((TextView) a.findViewById(R.id.currentWord)).getText().toString());
        // A list only one pixel tall shows just the row it has scrolled to, so the first visible
        // position is the row the index bar jumped to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1);
        // Position 2 is the third club, the only one whose initial is X.
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void forAnOrderOnlyExistingClubsArePickable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubSelectActivity.class).putExtra("confirm", true);
        ClubSelectActivity a = start(ClubSelectActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1).findViewById(R.id.ll_item));
        // The picked club comes back as a serializable extra in the activity result, and no new
        // screen is started.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        ClubEntity club = (ClubEntity) shadowOf(a).getResultIntent().getSerializableExtra("club");
        assertEquals(2, club.getClubId());
        assertEquals("东湖健走俱乐部", club.getClubName());
    }
}
