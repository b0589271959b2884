package com.veltatec.zouyunjiazu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that can bring a row to the top of the screen.
 */
public class AutoScrollListView extends ListView {

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Puts the row at position at the top, scrolling there when smooth is true.
     */
    public void requestPositionToScreen(int position, boolean smooth) {
        if (smooth) {
            smoothScrollToPositionFromTop(position, 0);
        } else {
            setSelectionFromTop(position, 0);
        }
    }
}
