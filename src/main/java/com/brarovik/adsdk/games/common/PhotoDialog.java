/*
 * Builds a bottom-sheet dialog from brarovik_pop_bottom with two text choices and a close button,
 * using the dialog_untran style. The constructor inflates and wires the views, so the item texts
 * are fixed when the dialog is created. onCreate then pins the window to the bottom edge at the
 * full display width. Each tap first dismisses the dialog and then reports to the
 * OnAlertClickListener: cancel for close, or item1 or item2 with this dialog passed in. That
 * listener must be set through setOnAlertItemClickListener before any tap.
 */
package com.brarovik.adsdk.games.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.commonsdk.BrarovikInterface;

public class PhotoDialog extends Dialog {
    private TextView tv_close, tv_item1, tv_item2;
    private View mDialogView;
    private Context context;
    private String title, item1, item2;
    private BrarovikInterface.OnAlertClickListener listener;

    public PhotoDialog(Context context, String title, String item1, String item2) {
        super(context, R.style.dialog_untran);
        this.title = title;
        this.item1 = item1;
        this.item2 = item2;
        // The content view is set here in the constructor, before onCreate runs, so the layout is
        // already in place when the dialog is first shown.
        setCustomDialog(context);
    }

    private void setCustomDialog(Context context) {
        this.context = context;
        mDialogView = View.inflate(context, R.layout.brarovik_pop_bottom, null);
        tv_item1 = (TextView) mDialogView.findViewById(R.id.tv_item1);
        tv_item2 = (TextView) mDialogView.findViewById(R.id.tv_item2);
        tv_close = (TextView) mDialogView.findViewById(R.id.tv_close);
        setContentView(mDialogView);

        tv_item1.setText(item1);
        tv_item2.setText(item2);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDialog.this.dismiss();
                // The dialog is dismissed before the callback, so the listener sees it already
                // closed. A null listener would throw at this point.
                listener.cancel();
            }
        });

        tv_item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDialog.this.dismiss();
                // The dialog itself is passed so the listener can tell which dialog fired, or
                // reuse it.
                listener.item1(PhotoDialog.this);
            }
        });

        tv_item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDialog.this.dismiss();
                listener.item2(PhotoDialog.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gravity and width are set in onCreate, where the window's attributes are first read and
        // applied.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the raw display width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so the sheet spans edge to edge. The height is left as the layout and style give
        // it.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setOnAlertItemClickListener(
            BrarovikInterface.OnAlertClickListener listener) {
        this.listener = listener;
    }
}
