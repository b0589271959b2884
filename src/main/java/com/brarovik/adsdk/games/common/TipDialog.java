/*
 * Builds a two-button confirmation dialog from brarovik_dialog_tip. btn_yes leads to startBtn1 and
 * tv_no to startBtn2 on the BrarovikExitInter set through setBrarovikExitInter, each after the
 * dialog is dismissed. Unlike the other dialogs here, onCreate sets no gravity, so the window
 * keeps the style's placement and is only widened to the display width.
 */
package com.brarovik.adsdk.games.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.brarovik.adsdk.R;
import com.brarovik.adsdk.configsdk.entity.BrarovikExitInter;

public class TipDialog extends Dialog {
    private Button btn_yes;
    private TextView tv_no;
    private View mDialogView;
    private Context context;
    /**
     * This field is package-private, so code in the same package can assign it without the setter.
     */
    BrarovikExitInter brarovikExitInter;

    public TipDialog(Context context) {
        super(context, R.style.dialog_untran);
        // The layout is built and wired in the constructor, before onCreate, so both buttons work
        // as soon as the dialog is shown.
        setCustomDialog(context);
    }

    private void setCustomDialog(Context context) {
        this.context = context;
        mDialogView = View.inflate(context, R.layout.brarovik_dialog_tip, null);
        tv_no = (TextView) mDialogView.findViewById(R.id.tv_no);
        btn_yes = (Button) mDialogView.findViewById(R.id.btn_yes);
        setContentView(mDialogView);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.dismiss();
                // brarovikExitInter must be set through setBrarovikExitInter before either button is
                // tapped; it is not null-checked.
                brarovikExitInter.startBtn1();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.this.dismiss();
                // tv_no is the negative choice. Like the yes button, it dismisses first and then
                // reports startBtn2.
                brarovikExitInter.startBtn2();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the raw display width in pixels, for example 1080 on a 1080-pixel screen.
        // The height comes from the layout and style.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

    public void setBrarovikExitInter(BrarovikExitInter brarovikExitInter) {
        this.brarovikExitInter = brarovikExitInter;
    }
}
