/*
 * Shows a caller-supplied view in a PopupWindow anchored to the bottom of an activity's window.
 * PopupWindowBuilder only collects settings, and the private constructor copies them into the
 * popup. With the dark option, show() halves the activity window's alpha and registers a dismiss
 * listener that sets it back to 1, so the dimming lasts exactly as long as the popup.
 */
package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup shown at the bottom of an activity; with the background dark, the activity window is
 * dimmed until the popup closes.
 */
public class ButtomPop {
    private final PopupWindow popupWindow;
    private final boolean backgroundDark;

    private ButtomPop(PopupWindowBuilder builder) {
        // Width and height are 0 unless size() was called; focusable decides whether the popup
        // takes key events such as Back.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A background is needed for outside taps and Back to close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundDark = builder.backgroundDark;
    }

    /**
     * Pass the activity to dim and anchor to; its decor view only supplies the window token for
     * showAtLocation, with the popup placed at the bottom with no offset.
     */
    public void show(Activity activity) {
        final Window window = activity.getWindow();
        if (backgroundDark) {
            setAlpha(window, 0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setAlpha(window, 1f);
                }
            });
        }
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Alpha applies to the whole activity window, content and bars included: 0.5 dims it, 1
     * restores it.
     */
    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width;
        private int height;
        private boolean focusable;
        private boolean backgroundDark;
        private boolean outsideTouchable;

        /**
         * The context is not kept, and every setting starts at Java's default: null view, size 0
         * and all flags false.
         */
        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public ButtomPop create() {
            return new ButtomPop(this);
        }
    }
}
