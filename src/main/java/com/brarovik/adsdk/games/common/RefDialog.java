/*
 * Builds a small dialog from brarovik_pop_center with close and refresh buttons, styled with
 * dialog_untran. Close only dismisses the dialog. Refresh dismisses it and then calls clickChild
 * on the BrarovikItemInter set with setBrarovikItemInter. Despite the centre layout, onCreate sets
 * bottom gravity and the full display width on the window.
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
import com.brarovik.adsdk.configsdk.entity.BrarovikItemInter;

public class RefDialog extends Dialog {
    private TextView tv_close, tv_refresh;
    private View mDialogView;
    private Context context;
    /**
     * This field is package-private, so code in the same package can assign it directly as well as
     * through the setter.
     */
    BrarovikItemInter brarovikItemInter;
    public RefDialog(Context context) {
        super(context, R.style.dialog_untran);
        // Views are inflated, found and wired during construction, so the dialog is complete
        // before show is called.
        setCustomDialog(context);
    }

    private void setCustomDialog(Context context) {
        this.context = context;
        mDialogView = View.inflate(context, R.layout.brarovik_pop_center, null);
        tv_refresh = (TextView) mDialogView.findViewById(R.id.tv_refresh);
        tv_close = (TextView) mDialogView.findViewById(R.id.tv_close);
        setContentView(mDialogView);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing makes no callback, so the owner is not told that the dialog was
                // cancelled.
                RefDialog.this.dismiss();
            }
        });

        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefDialog.this.dismiss();
                // Dismisses before calling out with an empty string; brarovikItemInter must be set
                // through setBrarovikItemInter before refresh is tapped.
                brarovikItemInter.clickChild("");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bottom gravity is applied even though the layout is the centre one, so the window sits
        // at the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is widened to the display's pixel width, for example 720 on a 720-pixel-wide
        // screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }
    public void setBrarovikItemInter(BrarovikItemInter brarovikItemInter) {
        this.brarovikItemInter = brarovikItemInter;
    }
}
