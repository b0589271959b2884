// Stand-in for the ad SDK's callback interfaces used by SDKUtil and the game box.
package com.brarovik.adsdk.commonsdk;

import android.app.Dialog;
import android.content.Intent;

public class BrarovikInterface {
    public interface onActivityResultListener {
        void setOnActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface onActivityClose {
        void closeActivity();

        void clickChild(String url);
    }

    /** Only the type of SDKUtil.closeGameActivity; nothing calls it. */
    public interface onActivityGameClose {
    }

    public interface onExitBox {
        void setExitBox();
    }

    public interface onGameInfoListener {
        void success();

        void failed();
    }

    public interface OnAlertClickListener {
        void item1(Dialog dialog);

        void item2(Dialog dialog);

        void cancel();
    }
}
