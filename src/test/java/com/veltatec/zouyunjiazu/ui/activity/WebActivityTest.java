/*
 * Opens the web screen with a url and a title extra. It checks the title bar, the web view
 * settings, and the url loaded into the system web view behind the Tencent view. It also checks
 * that calling close() on the page's bridge object named android closes the screen.
 */
package com.veltatec.zouyunjiazu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.ServerTestBase;
import com.veltatec.zouyunjiazu.listeners.JsBridge;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends ServerTestBase {

    @Test
    public void pageWithTitleScriptsAndBridge() {
        String url = "http://127.0.0.1:8765/page.html"; // local: no outside host is fetched
        WebActivity web = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("title", "文章"));
        assertEquals("文章", ((TextView) web.findViewById(R.id.title_text)).getText().toString());
        WebView view = web.findViewById(R.id.webView);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertTrue(view.getSettings().getUserAgentString().endsWith("android/ts"));
        // getView returns the platform WebView that the Tencent view wraps here, which is what
        // Robolectric's shadow records loads and JavaScript interfaces on.
        android.webkit.WebView system = (android.webkit.WebView) view.getView();
        assertEquals(url, shadowOf(system).getLastLoadedUrl());
        // The page's script closes the screen through the bridge.
        ((JsBridge) shadowOf(system).getJavascriptInterface("android")).close();
        // Idling the main looper runs any work close() posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }
}
