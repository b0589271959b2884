/*
 * Checks the home tab of the main screen for a logged-in user. It covers today's steps and the
 * values shown from them, and the upload of that count to the server. It also covers exchanging
 * steps for luck value, which is refused for zero steps and for too few new steps, and the
 * server-fed goods, articles and banner with their taps. Step counts reach the page through
 * main(...) at start and, later, through the step_service preferences that a pull reads again.
 */
package com.veltatec.zouyunjiazu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.spring.stepcounter.simplestepcounter.utils.TimeUtil;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ui.activity.GoodDetailActivity;
import com.veltatec.zouyunjiazu.ui.activity.QDActivity;
import com.veltatec.zouyunjiazu.ui.activity.SportsActivity;
import com.veltatec.zouyunjiazu.ui.activity.StepMineActivity;
import com.veltatec.zouyunjiazu.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentNewTest extends TabsTestBase {

    @Test
    public void stepsAreShownUploadedAndExchangedOnlyForNewSteps() {
        main("13800000000", 1234);
        waitFor(() -> text(R.id.tv_today_steps).equals("1234"));
        assertEquals("0.86", text(R.id.tv_juli));
        assertEquals("49.4", text(R.id.tv_nengliang));
        // The upload is checked through getMineSteps: today's record must hold 1234 under the
        // current date from TimeUtil.
        waitFor(() -> post("getMineSteps", "{\"token\":\"" + token + "\"}").contains("\"step\":1234,\"stepTime\":\"" + TimeUtil.getCurrentDate()));
        tap(R.id.ll_stepsFor);
        Intent mine = nextStarted();
        assertEquals(StepMineActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(1234, mine.getIntExtra("steps", 0));

        tap(R.id.ll_exchangeSteps);
        waitFor(() -> "兑换成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The luck value rises from 200, which the zero-steps test shows untouched, to 212, both
        // on screen and on the server.
        assertEquals("212", text(R.id.tv_zyz));
        assertEquals(212, server.user("13800000000").getIntValue("userLuckValue"));

        // 100 steps more since the exchange are not enough for another one; a pull brings the new count.
        RuntimeEnvironment.getApplication().getSharedPreferences("step_service", 0).edit().putInt("steps", 1334).commit();
        pull(find(R.id.swipeRefreshLayout));
        waitFor(() -> text(R.id.tv_today_steps).equals("1334"));
        tap(R.id.ll_exchangeSteps);
        assertEquals("您已经兑换过了~", ShadowToast.getTextOfLatestToast());
        // Settling first means a request sent by the refused tap would have finished, so the
        // unchanged 212 shows that none went through.
        settle();
        assertEquals(212, server.user("13800000000").getIntValue("userLuckValue"));
    }

    @Test
    public void zeroStepsRefuseExchangeAndMySteps() {
        main("13800000000", 0);
        waitFor(() -> text(R.id.tv_today_steps).equals("0"));
        tap(R.id.ll_exchangeSteps);
        assertEquals("步数更新中,稍后再试~", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion prove that the my-steps tap shows its own
        // toast, not the exchange's.
        ShadowToast.reset();
        tap(R.id.ll_stepsFor);
        assertEquals("步数更新中,稍后再试~", ShadowToast.getTextOfLatestToast());
        // With zero steps the step page is not opened.
        assertNull(nextStarted());
        settle();
        assertEquals(200, server.user("13800000000").getIntValue("userLuckValue"));
    }

    @Test
    public void homeContentFromTheServerPullAndTaps() {
        main("13800000000");
        RecyclerView free = find(R.id.recycler_free), articles = find(R.id.recycler_jiankang);
        click(row(free, 0));
        Intent good = nextStarted();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        // The first free good carries goodsId 4, and the free list holds two goods.
        assertEquals(4, good.getIntExtra("goodsId", 0));
        assertEquals(2, free.getAdapter().getItemCount());
        click(row(articles, 0));
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("跑步前如何热身", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/shareVideo/articleDetail.html?id=1", web.getStringExtra("url"));
        // The banner's first child holds the pages; its child 0 is the first image, which opens
        // its own title and image url in the web screen.
        click(((ViewGroup) ((ViewGroup) find(R.id.xBanner)).getChildAt(0)).getChildAt(0));
        web = nextStarted();
        assertEquals("春季健步走", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8765/img/home1.png", web.getStringExtra("url"));
        tap(R.id.iv_qd);
        assertEquals(QDActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(R.id.rel_1);
        assertEquals(SportsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Changing the server's value and then pulling proves that the pull reads the user info
        // again from the server.
        server.user("13800000000").put("userLuckValue", 250);
        pull(find(R.id.swipeRefreshLayout));
        waitFor(() -> text(R.id.tv_zyz).equals("250"));
    }
}
