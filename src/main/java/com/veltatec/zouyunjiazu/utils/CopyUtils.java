/*
 * Puts the given text on the system clipboard through the platform ClipboardManager and then shows
 * a confirmation toast.
 */
package com.veltatec.zouyunjiazu.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    public static void copyText(Context context,String text){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        ToastUtils.showToast(context, "复制成功~");
    }
}
