/*
 * Drives the sports article list against the local test server. It waits for the first page of
 * four rows, pulls down to refresh and then pulls up to load more, and checks that the count stays
 * at four both times. It then taps the first row and checks the web page intent that starts. The
 * drag gestures come from StepMineActivityTest.pull.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;

import org.junit.Test;

public class SportsActivityTest extends ServerTestBase {

    @Test
    public void articlesPagedAndOpened() {
        SportsActivity sports = start(SportsActivity.class);
        RecyclerView list = sports.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Refresh loads the first page anew; load-more finds no further articles.
        PullToBothLayout layout = sports.findViewById(R.id.pullRefresh);
        StepMineActivityTest.pull(layout, 600);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        // Scrolls the list's content child far past its length, so the upward pull that follows
        // starts from the end of the list, where the comment above expects load-more.
        layout.getChildAt(0).scrollBy(0, 100000);
        StepMineActivityTest.pull(layout, -600);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        // A row opens its article page (not loaded here).
        click(list.getLayoutManager().findViewByPosition(0));
        Intent next = nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("跑步前如何热身", next.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/shareVideo/articleDetail.html?id=1", next.getStringExtra("url"));
    }
}
