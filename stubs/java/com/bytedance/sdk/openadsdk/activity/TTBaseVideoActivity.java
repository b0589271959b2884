// Stand-in for Pangle's video ad screen: a plain placeholder that "plays" for PLAY_MS, reports it
// watched to the end and closes; Back before the end closes it unwatched.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class TTBaseVideoActivity extends Activity {
    public static final long PLAY_MS = 5000;

    /** What the ad being shown hears from its screen. */
    public interface Session {
        void onShow();

        void onClick();

        void onComplete();

        void onClose(boolean completed);
    }

    private static Session pending;
    private Session session;
    private boolean completed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Activity from, Session session) {
        pending = session;
        from.startActivity(new Intent(from, TTBaseVideoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompat theme: the skip label's confirm dialog (AppRewardVideoStateService) is an AppCompat one.
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_NoActionBar);
        super.onCreate(savedInstanceState);
        session = pending;
        pending = null;
        if (session == null) {
            finish();
            return;
        }
        TextView placeholder = new TextView(this);
        placeholder.setText("广告");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setOnClickListener(v -> session.onClick());
        setContentView(placeholder);
        session.onShow();
        handler.postDelayed(() -> {
            completed = true;
            session.onComplete();
            finish();
        }, PLAY_MS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (session != null) {
            session.onClose(completed);
        }
        super.onDestroy();
    }
}
