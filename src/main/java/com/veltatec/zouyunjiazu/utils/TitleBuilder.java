package com.veltatec.zouyunjiazu.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatec.zouyunjiazu.R;

/**
 * Fills the title bar included in the activity's layout: back icon title_left, centred title
 * title_text and right-hand text tv_title_right. Every setter returns this, so calls chain in
 * any order.
 */
public class TitleBuilder {

    private ImageView titleLeft;
    private TextView titleText;
    private TextView titleRight;

    public TitleBuilder(Activity activity) {
        titleLeft = activity.findViewById(R.id.title_left);
        titleText = activity.findViewById(R.id.title_text);
        titleRight = activity.findViewById(R.id.tv_title_right);
    }

    public TitleBuilder setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public TitleBuilder setLeftIcoListening(View.OnClickListener listener) {
        titleLeft.setOnClickListener(listener);
        return this;
    }

    /**
     * Shows the right-hand text, which the layout may keep hidden until then.
     */
    public TitleBuilder setRightText(String text) {
        titleRight.setText(text);
        titleRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilder setRightTextListening(View.OnClickListener listener) {
        titleRight.setOnClickListener(listener);
        return this;
    }
}
