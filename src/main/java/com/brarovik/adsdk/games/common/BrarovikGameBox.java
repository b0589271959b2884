package com.brarovik.adsdk.games.common;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.configsdk.common.BrarovikMobSDK;
import com.brarovik.adsdk.configsdk.controller.util.SDKUtil;
import com.brarovik.adsdk.configsdk.entity.AdGameBoxSlot;

/**
 * The game-center view the host activity adds to its layout. It holds the box layout and hands the
 * work to GameBoxView; the host forwards activity results, Back and destroy.
 */
public class BrarovikGameBox extends FrameLayout {
    private final Activity activity;
    private final GameBoxView gameBoxView;

    public BrarovikGameBox(Activity activity, AdGameBoxSlot adGameBoxSlot) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.brarovik_game_box, this);
        gameBoxView = new GameBoxView(activity, this, adGameBoxSlot, null);
    }

    public void loadWebView() {
        gameBoxView.loadWebView();
    }

    /** A picked photo comes back here; GameBoxView registered the listener that passes it to the page. */
    public void setOnActivityResult(int requestCode, int resultCode, Intent data) {
        BrarovikInterface.onActivityResultListener listener = SDKUtil.getInstance().onActivityResultListener;
        if (listener != null) {
            listener.setOnActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean backWebview() {
        return gameBoxView.backWebview();
    }

    /** Same as the close button: the exit screen while the box is open, else the host just finishes. */
    public void showBackDialog() {
        if (BrarovikMobSDK.instance().getScenesSwitch() == 1 && SDKUtil.getInstance().onExitBox != null) {
            SDKUtil.getInstance().onExitBox.setExitBox();
        } else {
            activity.finish();
        }
    }

    public void destroy() {
        gameBoxView.destroy();
    }
}
