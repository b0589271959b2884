/*
 * Serves as both header and footer of PullToBothLayout, showing one of four texts given at
 * construction. The pull text shows when a pull begins and after a reset, the release text once
 * the pull reaches the header height, then the loading and finished texts. The offset arguments
 * are not used.
 */
package com.veltatec.putorefresh.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Plain header or footer: one line of text for each pull state.
 */
public class RefreshTextView extends TextView implements RefreshHeader, RefreshIndicator {

    private String pullText;
    private String releaseText;
    private String loadingText;
    private String finishText;

    public RefreshTextView(Context context, String pullText, String releaseText, String loadingText, String finishText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.loadingText = loadingText;
        this.finishText = finishText;
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void begin() {
        setText(pullText);
    }

    @Override
    public void progress(float offsets, float percent) {
        // percent is the offset divided by the header height, so 1 or more means that releasing
        // now starts the load.
        setText(percent >= 1 ? releaseText : pullText);
    }

    @Override
    public void finishing(float offsets, float percent) {
        setText(finishText);
    }

    @Override
    public void loading() {
        setText(loadingText);
    }

    @Override
    public void normal() {
        setText(pullText);
    }
}
