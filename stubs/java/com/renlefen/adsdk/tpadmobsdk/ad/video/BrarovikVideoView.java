// Stand-in for the version-B ad SDK's reward video: no network, nothing to download (so no download
// callback); c() shows a plain placeholder that plays for PLAY_MS, is watched to the end and closes
// (tap = click, Back before the end = closed unwatched).
package com.renlefen.adsdk.tpadmobsdk.ad.video;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AdcdnVideoListener;

public class BrarovikVideoView {
    public static final long PLAY_MS = 5000;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdcdnVideoListener listener;

    public BrarovikVideoView(Activity activity, String channelCode) {
        this.activity = activity;
    }

    public void setListener(AdcdnVideoListener listener) {
        this.listener = listener;
    }

    public void c() {
        if (activity.isFinishing()) return;
        TextView placeholder = new TextView(activity);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setOnClickListener(v -> listener.onAdClick());
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacksAndMessages(null);
            listener.onAdClose();
        });
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(() -> {
            listener.playCompletion();
            dialog.dismiss();
        }, PLAY_MS);
    }
}
