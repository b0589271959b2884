// Stand-in for the ad SDK's splash view: no network. loadAd shows a plain placeholder with a skip
// button, reports it received and exposed, and closes after SHOW_MS or on skip.
package com.brarovik.adsdk.configsdk.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarovik.adsdk.configsdk.ad.listener.BrarovikSplashAdListener;

public class BrarovikSplashView extends FrameLayout {
    public static final long SHOW_MS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BrarovikSplashAdListener listener;
    private boolean closed;

    /** The caller adds this view to the container itself. */
    public BrarovikSplashView(Activity activity, String placeId, FrameLayout container) {
        super(activity);
    }

    public void setListener(BrarovikSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.WHITE);
        placeholder.setOnClickListener(v -> listener.onADClick());
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(getContext());
        skip.setText("跳过");
        skip.setPadding(30, 15, 30, 15);
        skip.setOnClickListener(v -> close());
        addView(skip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        listener.onADReceiv();
        listener.onADExposure();
        handler.postDelayed(this::close, SHOW_MS);
    }

    private void close() {
        if (closed) return;
        closed = true;
        handler.removeCallbacksAndMessages(null);
        listener.onAdClose();
    }
}
