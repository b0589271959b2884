/*
 * Draws a vertical strip of 28 index symbols (an up arrow, A to Z, and #) in equal-height cells,
 * and reports the symbol under the finger to a listener. onSizeChanged splits the view height into
 * cells and sizes the text. onDraw and onTouchEvent then map between cell index and y through that
 * same cell height. touchIndex holds the last reported cell so that a slide reports each new cell
 * once.
 */
package com.veltatec.zouyunjiazu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 快速索引栏: letters from top to bottom; touching or sliding over one reports it.
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint;
    private float cellHeight;
    /**
     * Letter under the finger, -1 when none, so each letter is reported once per slide.
     */
    private int touchIndex = -1;
    private OnTouchLetterListener onTouchLetterListener;

    public interface OnTouchLetterListener {
        void onTouchLetter(String word);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterListener(OnTouchLetterListener onTouchLetterListener) {
        this.onTouchLetterListener = onTouchLetterListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each symbol gets an equal share of the height: a 560 px view gives 20 px cells.
        cellHeight = h * 1f / LETTERS.length;
        // The text is 70% of the smaller of cell height and view width, so on a narrow bar the
        // glyphs shrink to fit across it.
        paint.setTextSize(Math.min(cellHeight * 0.7f, w * 0.7f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect bounds = new Rect();
        for (int i = 0; i < LETTERS.length; i++) {
            paint.getTextBounds(LETTERS[i], 0, LETTERS[i].length(), bounds);
            // drawText takes a baseline, so the y is the cell top plus half a cell plus half the
            // glyph's bounds height. With 20 px cells and a 10 px glyph, symbol 1 lands at 20 + 10
            // + 5 = 35.
            float y = cellHeight * i + cellHeight / 2 + bounds.height() / 2f;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Truncating y to a cell: y 35 with 20 px cells is index 1, "A". A y at or past
                // the bottom gives 28 or more; the range check drops it, and touchIndex keeps its
                // value.
                int index = (int) (event.getY() / cellHeight);
                if (index != touchIndex && index >= 0 && index < LETTERS.length) {
                    touchIndex = index;
                    if (onTouchLetterListener != null) {
                        onTouchLetterListener.onTouchLetter(LETTERS[index]);
                    }
                }
                break;
            default:
                // Up, cancel and every other action clear the last cell, so the next press reports
                // even the same symbol again.
                touchIndex = -1;
                break;
        }
        // Returning true for every event keeps the rest of the gesture's moves coming to this
        // view.
        return true;
    }
}
