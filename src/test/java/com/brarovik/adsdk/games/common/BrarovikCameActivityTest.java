/*
 * Drives a game page screen started from the game box through the page bridge, and checks its
 * menu, error panel, lifetime and bridge answers. startGame opens the box, makes its startGame
 * bridge call, and builds the game activity from the intent the box started. It keeps the box in a
 * field so later checks can read what the box loaded. Results sent back to the page are read as
 * the last javascript: URL the web view loaded.
 */
package com.brarovik.adsdk.games.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.veltatec.zouyunjiazu.ui.activity.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

public class BrarovikCameActivityTest extends GameBoxBase {

    private GameActivity box;

    /** A game the box page starts through the bridge. */
    private ActivityController<BrarovikCameActivity> startGame() {
        box = openBox();
        call(box, "{\"funcName\":\"startGame\",\"data\":{\"url\":\"http://127.0.0.1:8765/game/7.html\",\"game_id\":\"7\"}}");
        // nextStarted gives the intent the box started. setup runs the activity up to resumed, so
        // the page has already loaded its URL.
        return Robolectric.buildActivity(BrarovikCameActivity.class, nextStarted()).setup();
    }

    private static View refreshItem(BrarovikCameActivity game) {
        // The refresh icon opens a popup menu rather than a dialog, so it is found as the
        // application's latest popup window.
        click(game, R.id.iv_refresh);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(R.id.tv_refresh);
    }

    @Test
    public void gamePageRefreshOnlyAfterSetRefreshAndExitRefreshesTheBox() {
        BrarovikCameActivity game = startGame().get();
        assertEquals("http://127.0.0.1:8765/game/7.html", lastUrl(game));
        assertEquals("7", SDKUtil.getInstance().getGame_id());
        View refresh = refreshItem(game);
        // The refresh item stays disabled until the page calls setRefresh with showRefresh "1".
        assertFalse(refresh.isEnabled());
        // The popup is closed through the close item beside the refresh item, so the next
        // refreshItem call shows a new popup.
        click(((View) refresh.getParent()).findViewById(R.id.tv_close));
        call(game, "{\"funcName\":\"setRefresh\",\"data\":{\"showRefresh\":\"1\"}}");
        refresh = refreshItem(game);
        assertTrue(refresh.isEnabled());
        click(refresh);
        // An enabled refresh reloads the web view exactly once.
        assertEquals(1, shadowOf(web(game)).getReloadInvocations());

        click(game, R.id.iv_close);
        // Closing starts the exit screen for a result with request code 1. The test plays that
        // screen and then feeds its OK back to the game with receiveResult.
        ShadowActivity.IntentForResult exit = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1, exit.requestCode);
        ExitGameDialogActivity confirm = start(ExitGameDialogActivity.class, exit.intent);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        shadowOf(game).receiveResult(exit.intent, Activity.RESULT_OK, null);
        assertTrue(game.isFinishing());
        // After the game finishes on OK, the box is told to refresh through a script URL.
        assertEquals("javascript:gameBoxRefreshData()", lastUrl(box));
    }

    @Test
    public void errorPanelReloadsAndLeavingDestroysThePage() {
        ActivityController<BrarovikCameActivity> controller = startGame();
        BrarovikCameActivity game = controller.get();
        // The proxy's handler answers whether the called method is isForMainFrame, so the request
        // reports itself as a main-frame load.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("isForMainFrame"));
        // The error goes through the client the activity installed on its web view, which shows
        // the no-network panel.
        shadowOf(web(game)).getWebViewClient().onReceivedError(web(game), mainFrame, null);
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_no_net).getVisibility());
        click(game, R.id.tv_reload);
        assertEquals(1, shadowOf(web(game)).getReloadInvocations());
        assertEquals(View.VISIBLE, game.findViewById(R.id.ll_loading).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.ll_no_net).getVisibility());
        WebView page = web(game);
        // The web view is taken before destroy, so its shadow can still be checked after the
        // activity is gone.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(page).wasDestroyCalled());
    }

    @Test
    public void bridgeAnswersTheGamesFunctions() throws InterruptedException {
        BrarovikCameActivity game = startGame().get();
        // A page of another origin that the game navigates to gets no answer; the game's own does.
        shadowOf(web(game)).getWebViewClient().onPageStarted(web(game), "https://other.example/7.html", null);
        assertNull(call(game, "{\"funcName\":\"startToken\"}"));
        // The game's own URL with an added query still gets an answer.
        shadowOf(web(game)).getWebViewClient().onPageStarted(web(game), "http://127.0.0.1:8765/game/7.html?level=2", null);
        // The token is 32 lowercase hex characters and the timestamp 10 digits.
        assertTrue(call(game, "{\"funcName\":\"startToken\"}").matches("\\{\"token\":\"[0-9a-f]{32}\",\"timestamp\":\"\\d{10}\"}"));
        // The page's script runs on its own thread, where the avatar may be fetched.
        String[] image = new String[1];
        // A one-element array carries the answer out of the lambda, and the bridge runs on this
        // thread rather than the main one.
        Thread page = new Thread(() -> image[0] = call(game, "{\"funcName\":\"getImage\",\"data\":{\"avatarUrl\":\"http://127.0.0.1:8765/img/a.png\"}}"));
        page.start();
        // waitFor polls until the thread ends; the answer must be non-empty by then.
        waitFor(() -> !page.isAlive());
        assertTrue(image[0].length() > 0);

        call(game, "{\"funcName\":\"startRewardVideo\",\"data\":{\"video_type\":\"1\"}}");
        // Idling the main looper runs the work the call posted, so the video screen's intent is
        // there for watchVideo.
        shadowOf(Looper.getMainLooper()).idle();
        watchVideo();
        // The reward callback echoes the request's video_type and adds a token; the URL itself is
        // the failure message.
        assertTrue(lastUrl(game), lastUrl(game).startsWith("javascript:successRewardVideo({\"video_type\":\"1\",\"token\""));
        // startBackGameBox closes the game and loads the box's index page with the given query
        // appended.
        call(game, "{\"funcName\":\"startBackGameBox\",\"data\":{\"mark\":\"1\",\"query\":\"?from=game\"}}");
        assertTrue(game.isFinishing());
        assertEquals("http://127.0.0.1:8765/gamebox/index.html?from=game", lastUrl(box));
    }
}
