/*
 * Exercises the game box screen against a local server. It covers opening the box from the mine
 * tab, the panels for a disabled config and a failed load, the exit screen and back handling, and
 * the file chooser. It also covers the recommended games on the exit screen and the ad and other
 * bridge functions. Each test opens the box, calls the page bridge the way the page's script
 * would, and reads the outcome from the last URL the web view loaded, the activities started and
 * the latest dialog.
 */
package com.brarovik.adsdk.games.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.controller.util.SharedPreferencesUtil;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.veltatec.zouyunjiazu.ui.activity.GameActivity;
import com.veltatec.zouyunjiazu.ui.activity.MainActivity;
import com.veltatec.zouyunjiazu.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class GameBoxViewTest extends GameBoxBase {

    /**
     * Only VISIBLE counts: INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensFromMineFragmentWithTheConfiguredPage() throws IOException {
        // The login and the isPass preference are in place before MainActivity is created.
        login("13800000000");
        SPUtils.put(RuntimeEnvironment.getApplication(), "isPass", true);
        MainActivity main = start(MainActivity.class);
        // Tab index 4 is the mine tab, which holds the game entry.
        main.getTabLayout().setCurrentTab(4);
        SwipeRefreshLayout refresh = main.findViewById(com.veltatec.zouyunjiazu.R.id.swipeRefreshLayout);
        TextView name = main.findViewById(com.veltatec.zouyunjiazu.R.id.tv_userName);
        // The tab is shown by a fragment transaction, and its reveal starts the user-info load.
        waitFor(() -> !refresh.isRefreshing() && name.getText().length() > 0);
        assertTrue(shown(main, com.veltatec.zouyunjiazu.R.id.iv_game));
        click(main, com.veltatec.zouyunjiazu.R.id.iv_game);
        Intent intent = nextStarted();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        GameActivity box = start(GameActivity.class, intent);
        // The first load is the configured index page with the app id and device id as query
        // parameters; only the prefix is fixed, because the device id varies.
        assertTrue(lastUrl(box).startsWith("http://127.0.0.1:8765/gamebox/index.html?app_id=YOUR_BRAROVIK_APP_ID&device_id="));
        assertTrue(shown(box, R.id.ll_loading));
        // The local game center: it tells the box it is ready, and its links start the games' pages.
        String center = fetch(lastUrl(box));
        // The web view runs no script, so the fetched page is checked as text and the bridge calls
        // it would make are made by hand.
        assertTrue(center.contains("onload=\"call('gameBoxReady', {})\""));
        assertTrue(center.contains("call('startGame', {url: 'http://127.0.0.1:8765/gamebox/game.html?id=2', game_id: '2'})"));
        assertTrue(fetch("http://127.0.0.1:8765/gamebox/game.html?id=2").contains("<h3>跑酷大挑战</h3>"));
        // gameBoxReady returns nothing to the page, but it swaps the loading panel for the web
        // view.
        assertNull(call(box, "{\"funcName\":\"gameBoxReady\"}"));
        assertTrue(shown(box, R.id.brarovik_webview));
        assertFalse(shown(box, R.id.ll_loading));
    }

    /** A page of the local server, as the web view gets it; fails on any answer but 200. */
    private static String fetch(String url) throws IOException {
        // try-with-resources closes the connection's stream after it is read whole as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void notOpenPanelWhenTheConfigTurnsTheScenesOff() {
        String config = RuntimeEnvironment.getApplication().getString(R.string.brarovik_sdk_config);
        // Turning scenesSwitch off in the stored config and parsing it again makes the box show
        // its not-open panel without loading any URL.
        SharedPreferencesUtil.getInstance().commitValue("configdata", config.replace("\"scenesSwitch\":1", "\"scenesSwitch\":0"));
        SDKUtil.getInstance().setSpConfig();
        GameActivity box = openBox();
        assertTrue(shown(box, R.id.ll_no_open));
        assertFalse(shown(box, R.id.brarovik_webview));
        assertNull(lastUrl(box));
        // On this panel close finishes the box at once, with no exit screen.
        click(box, R.id.iv_close);
        assertTrue(box.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void noNetworkPanelReloadsAndRefreshReloads() {
        GameActivity box = openBox();
        // Twenty seconds of main-looper time pass with no page answer, after which the box shows
        // the no-network panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(shown(box, R.id.ll_no_net));
        click(box, R.id.tv_reload);
        // Reload from the panel calls the web view's reload and brings back the loading panel.
        assertEquals(1, shadowOf(web(box)).getReloadInvocations());
        assertTrue(shown(box, R.id.ll_loading));
        assertFalse(shown(box, R.id.ll_no_net));

        click(box, R.id.iv_refresh);
        Dialog refDialog = ShadowDialog.getLatestDialog();
        // Here refresh opens a RefDialog, not a popup as on the game page. Its refresh item both
        // dismisses it and reloads, which makes the second reload.
        assertTrue(refDialog instanceof RefDialog);
        click(refDialog.findViewById(R.id.tv_refresh));
        assertFalse(refDialog.isShowing());
        assertEquals(2, shadowOf(web(box)).getReloadInvocations());
    }

    @Test
    public void closeAsksOnTheExitScreenAndBackGoesBackInThePageFirst() {
        GameActivity box = openBox();
        click(box, R.id.iv_close);
        Intent exit = nextStarted();
        // The "from" extra tells the exit screen it was opened by the box.
        assertEquals("box", exit.getStringExtra("from"));
        ExitGameDialogActivity stay = start(ExitGameDialogActivity.class, exit);
        // tv_no keeps the user in the box: only the exit screen finishes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no));
        assertTrue(stay.isFinishing());
        assertFalse(box.isFinishing());

        // Back first steps back in the web view's history when there is any, and starts nothing.
        // Only with no history does it open the exit screen.
        shadowOf(web(box)).setCanGoBack(true);
        box.onBackPressed();
        assertEquals(1, shadowOf(web(box)).getGoBackInvocations());
        assertNull(nextStarted());
        shadowOf(web(box)).setCanGoBack(false);
        box.onBackPressed();
        ExitGameDialogActivity leave = start(ExitGameDialogActivity.class, nextStarted());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertTrue(leave.isFinishing());
        assertTrue(box.isFinishing());
    }

    @Test
    public void fileChooserHandsThePickedPhotoToThePage() {
        GameActivity box = openBox();
        WebChromeClient chrome = shadowOf(web(box)).getWebChromeClient();
        Uri[][] picked = new Uri[1][];
        // The callback records what the page receives. It is primed with an empty array, so a null
        // afterwards shows the chooser answered null.
        ValueCallback<Uri[]> page = uris -> picked[0] = uris;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent().setType("image/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };
        // Without the camera permission the page gets nothing and the permissions are asked for.
        picked[0] = new Uri[0];
        chrome.onShowFileChooser(web(box), page, params);
        assertNull(picked[0]);
        // The permission request carries request code 65500.
        assertEquals(65500, shadowOf(box).getLastRequestedPermission().requestCode);

        // Once the camera is granted, the chooser shows a two-item dialog: tv_item1 starts image
        // capture and tv_item2 the content picker, both for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        chrome.onShowFileChooser(web(box), page, params);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(box).getNextStartedActivityForResult().intent.getAction());
        chrome.onShowFileChooser(web(box), page, params);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_item2));
        ShadowActivity.IntentForResult gallery = shadowOf(box).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The picked content URI comes back as the data of an OK result and reaches the page's
        // callback as its only element.
        shadowOf(box).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }

    @Test
    public void exitScreenListsRecommendedGamesThatOpenInTheBox() {
        GameActivity box = openBox();
        click(box, R.id.iv_close);
        ExitGameDialogActivity exit = start(ExitGameDialogActivity.class, nextStarted());
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.rv_game);
        // The list is measured and laid out by hand at 1080 px wide so its view holders exist for
        // findViewHolderForAdapterPosition.
        games.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        games.layout(0, 0, 1080, games.getMeasuredHeight());
        // Two recommended games are listed; the one at position 1 is checked and clicked.
        assertEquals(2, games.getAdapter().getItemCount());
        View row = games.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("跑酷大挑战", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row.findViewById(R.id.ll_item));
        assertTrue(exit.isFinishing());
        // Choosing a game closes the exit screen and loads the box's index page with that game's
        // id in the query.
        assertEquals("http://127.0.0.1:8765/gamebox/index.html?game=2", lastUrl(box));
    }

    @Test
    public void bridgeAdsGoThroughTheNetworksControllers() {
        GameActivity box = openBox();
        ViewGroup adView = box.findViewById(R.id.ll_adView);
        call(box, "{\"funcName\":\"startBannerView\"}");
        // The banner view sits three levels down inside the ad container.
        assertTrue(((ViewGroup) ((ViewGroup) adView.getChildAt(0)).getChildAt(0)).getChildAt(0) instanceof UnifiedBannerView);
        call(box, "{\"funcName\":\"closeBannerView\"}");
        // closeBannerView leaves the container empty.
        assertEquals(0, adView.getChildCount());

        call(box, "{\"funcName\":\"startRewardVideo\",\"data\":{\"video_type\":\"1\",\"score\":5}}");
        shadowOf(Looper.getMainLooper()).idle();
        watchVideo();
        // The reward callback echoes every field the page sent, here video_type and score, then
        // adds the 32-character token and the 10-digit timestamp.
        assertTrue(lastUrl(box), lastUrl(box).matches("javascript:successRewardVideo\\(\\{\"video_type\":\"1\",\"score\":5,\"token\":\"\\w{32}\",\"timestamp\":\"\\d{10}\"}\\)"));
        call(box, "{\"funcName\":\"startFullVideo\",\"data\":{\"video_type\":\"1\"}}");
        // As with the reward video, idling lets the posted start of the video screen happen before
        // watchVideo looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        watchVideo();
        assertTrue(lastUrl(box), lastUrl(box).startsWith("javascript:successFullVideo({\"video_type\":\"1\",\"token\""));
        call(box, "{\"funcName\":\"startInsertView\"}");
        // The interstitial is shown as a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bridgeAnswersTheBoxsOtherFunctions() {
        GameActivity box = openBox();
        // getPlayId stores the id on the SDK singleton, where the check reads it.
        call(box, "{\"funcName\":\"getPlayId\",\"data\":{\"playId\":\"p7\"}}");
        assertEquals("p7", SDKUtil.getInstance().getPlayer_id());
        assertTrue(call(box, "{\"funcName\":\"startToken\"}").matches("\\{\"token\":\"\\w{32}\",\"timestamp\":\"\\d{10}\"}"));
        // getImage without data, startLogin and startSecondPage each return null to the page.
        assertNull(call(box, "{\"funcName\":\"getImage\"}"));
        assertNull(call(box, "{\"funcName\":\"startLogin\"}"));
        assertNull(call(box, "{\"funcName\":\"startSecondPage\",\"query\":\"?p=2\"}"));
        call(box, "{\"funcName\":\"startGame\",\"data\":{\"url\":\"http://127.0.0.1:8765/game/7.html\",\"game_id\":\"7\"}}");
        Intent game = nextStarted();
        assertEquals(BrarovikCameActivity.class.getName(), game.getComponent().getClassName());
        // startGame hands the game URL and id to the game page as the loadUrl and gameId extras.
        assertEquals("http://127.0.0.1:8765/game/7.html", game.getStringExtra("loadUrl"));
        assertEquals("7", game.getStringExtra("gameId"));
        call(box, "{\"funcName\":\"startNavBack\"}");
        // startNavBack finishes the box.
        assertTrue(box.isFinishing());
    }
}
