// Stand-in for the ad SDK's interstitial: no network. loadAd shows a plain placeholder dialog and
// reports it received, opened and exposed; a tap on it reports a click, closing it reports the close.
package com.brarovik.adsdk.configsdk.ad.insert;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikInsertitailAdListener;

public class BrarovikInsertView {
    private final Activity activity;
    private BrarovikInsertitailAdListener listener;

    public BrarovikInsertView(Activity activity, String placeId) {
        this.activity = activity;
    }

    public void setListener(BrarovikInsertitailAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.WHITE);
        placeholder.setMinHeight(600);
        placeholder.setMinWidth(600);
        placeholder.setOnClickListener(v -> listener.onADClick());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> listener.onAdClose());
        listener.onADReceiv();
        dialog.show();
        listener.onADOpen();
        listener.onADExposure();
    }
}
