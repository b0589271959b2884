package com.veltatec.zouyunjiazu.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Object handed to page scripts: close() ends the hosting screen.
 */
public class JsBridge {

    private Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void close() {
        // Script calls arrive on a WebView thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
