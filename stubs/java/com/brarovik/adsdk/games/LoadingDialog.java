// Stand-in for the ad SDK's loading dialog: a spinner that the caller dismisses.
package com.brarovik.adsdk.games;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.brarovik.adsdk.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.dialog_untran);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
