/*
 * Switches the main screen to tab 3, the sports feed, and checks that it pages like SportsActivity
 * and that a row opens its article in the web screen.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veltatec.putorefresh.PullToBothLayout;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ui.activity.WebActivity;

import org.junit.Test;

public class ClassFragmentTest extends TabsTestBase {

    @Test
    public void sportsFeedPagesAndOpensArticles() {
        main("13800000000");
        tab(3);
        RecyclerView list = find(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        PullToBothLayout layout = find(R.id.pullRefresh);
        // A pull down starts anew from page 1; a pull up at the end asks for page 2, which is empty.
        drag(layout, 600);
        // The refresh clears the list at once, before the reply arrives, so the count drops to 0
        // and then returns to the four rows of page 1.
        assertEquals(0, list.getAdapter().getItemCount());
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        settle();
        layout.getChildAt(0).scrollBy(0, 100000);
        drag(layout, -600);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 1 is the second article, so its url carries id=2.
        click(row(list, 1));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("健走的正确姿势", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/shareVideo/articleDetail.html?id=2", web.getStringExtra("url"));
    }
}
