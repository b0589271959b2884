package com.veltatec.zouyunjiazu.listeners;

import android.app.Activity;

/**
 * The web pages' bridge under its "listeners" name (same calls as web.JsBridge).
 */
public class JsBridge extends com.veltatec.zouyunjiazu.web.JsBridge {

    public JsBridge(Activity activity) {
        super(activity);
    }
}
