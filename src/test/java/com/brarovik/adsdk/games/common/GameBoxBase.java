package com.brarovik.adsdk.games.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brarovik.adsdk.R;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.ui.activity.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;

/** Helpers for the game box and game page tests: their web view and the page's bridge. */
abstract class GameBoxBase extends ServerTestBase {

    static WebView web(Activity activity) {
        return activity.findViewById(R.id.brarovik_webview);
    }

    static String lastUrl(Activity activity) {
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    /** What the page's script does: brarovikGame.gameFunc(json) (Robolectric's WebView runs no script). */
    static String call(Activity activity, String json) {
        try {
            Object bridge = shadowOf(web(activity)).getJavascriptInterface("brarovikGame");
            Method gameFunc = bridge.getClass().getMethod("gameFunc", String.class);
            gameFunc.setAccessible(true);
            return (String) gameFunc.invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static GameActivity openBox() {
        return start(GameActivity.class);
    }

    /** The video ad screen the app started, watched to the end and closed. */
    static void watchVideo() {
        Intent started = nextStarted();
        assertEquals(TTBaseVideoActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<TTBaseVideoActivity> video = Robolectric.buildActivity(TTBaseVideoActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTBaseVideoActivity.PLAY_MS));
        video.pause().stop().destroy();
    }
}
