// Stand-in for the ad SDK's dialog helper: the two-choice bottom sheet (PhotoDialog).
package com.brarovik.adsdk.mine.utils;

import android.app.Dialog;
import android.content.Context;

import com.brarovik.adsdk.commonsdk.BrarovikInterface;
import com.brarovik.adsdk.games.common.PhotoDialog;

public class DialogUtils {
    public static Dialog showAlertItem(Context context, String title, String item1, String item2,
                                       BrarovikInterface.OnAlertClickListener listener) {
        PhotoDialog dialog = new PhotoDialog(context, title, item1, item2);
        dialog.setOnAlertItemClickListener(listener);
        dialog.show();
        return dialog;
    }
}
