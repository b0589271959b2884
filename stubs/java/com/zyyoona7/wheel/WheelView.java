// Stand-in for the unserved WheelView of com.zyyoona7 (wheelview): only the members this app calls
// (also used by the pickerview stand-in). Shows five rows around the selected one, between two
// divider lines; dragging moves the selection, which snaps to the nearest row on release.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's WheelView, this stub reads no XML attributes and draws flat rows that end
 * at both ends of the data, where the library can bend the rows into a curve and let them loop
 * round.
 */
public class WheelView<T> extends View {

    private static final int VISIBLE_ROWS = 5;

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private float scrollOffset;
    private float lastY;
    private float lineSpacing;
    private int selectedTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        lineSpacing = paint.getTextSize();
    }

    public void setData(List<T> data) {
        this.data = data;
        selectedPosition = 0;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    /** Size in px. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    /** Space between two rows, in px. */
    public void setLineSpacing(float spacing) {
        lineSpacing = spacing;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private float rowHeight() {
        return paint.getFontSpacing() + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selectedPosition + i;
            if (index < 0 || index >= data.size()) continue;
            float y = centerY + i * row + scrollOffset;
            paint.setColor(i == 0 && scrollOffset == 0 ? selectedTextColor : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(index)), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Moving by a whole row takes the next row as the centre one.
                while (scrollOffset > row / 2 && selectedPosition > 0) {
                    selectedPosition--;
                    scrollOffset -= row;
                }
                while (scrollOffset < -row / 2 && selectedPosition < data.size() - 1) {
                    selectedPosition++;
                    scrollOffset += row;
                }
                invalidate();
                break;
            // Lifting the finger sets the centred row at once, with no fling and no smooth scroll,
            // unlike the library's WheelView, which keeps turning with the speed of the release
            // before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
