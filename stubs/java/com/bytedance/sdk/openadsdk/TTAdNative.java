// Stand-in for Pangle's ad client: no network. A request with an app id and a code id gets a
// placeholder ad, delivered on the main thread as a real load would be.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TTAdNative {
    private final String appId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(String appId) {
        this.appId = appId;
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    private String check(AdSlot slot) {
        if (TextUtils.isEmpty(appId)) return "app id not set";
        if (TextUtils.isEmpty(slot.getCodeId())) return "code id is empty";
        return null;
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(() -> {
            String error = check(slot);
            if (error != null) {
                // Every failure gets code -1 here, and only a missing app id or code id fails;
                // Pangle reports distinct error codes, network and no-fill ones among them.
                listener.onError(-1, error);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        handler.post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(-1, error);
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }
}
