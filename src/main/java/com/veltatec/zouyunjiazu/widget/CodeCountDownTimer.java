/*
 * Counts down sixty seconds in one-second ticks on the given TextView. On each tick the view is
 * disabled and shows the whole seconds left; when the count ends it is enabled again and shows the
 * retry text.
 */
package com.veltatec.zouyunjiazu.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: 60 s, the send button stays disabled and shows the seconds left.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;

    public CodeCountDownTimer(TextView textView) {
        super(60 * 1000, 1000);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left reads as 59s.
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
