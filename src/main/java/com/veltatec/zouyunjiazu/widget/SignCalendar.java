/*
 * Draws one month as a seven-column grid under a header row of day names: the current day in red,
 * and a drawable behind any day whose date string is in the marks map. The month is the one
 * current when the view is built. The constructor computes its layout numbers once (first column,
 * day count, row count). onMeasure and onSizeChanged turn those into cell sizes. onDraw and
 * onTouchEvent map between day and grid cell with the same rule, cell = firstCol + day - 1. Marks
 * are looked up by the exact zero-padded string dateOf builds, so callers must use that form.
 */
package com.veltatec.zouyunjiazu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 签到日历: the current month, Sunday first, under a row of week-day names. A day can carry a
 * mark drawable (keyed by its "yyyy-MM-dd" date); a tap on a day reports its grid cell and date.
 */
public class SignCalendar extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int year;
    /**
     * 0-based, as in Calendar.
     */
    private int month;
    private int today;
    private int daysInMonth;
    /**
     * Column of the 1st of the month.
     */
    private int firstCol;
    private int rows;
    private float cellWidth;
    private float cellHeight;
    private Paint paint;
    /**
     * Maps a date string to a drawable resource id; putting a date again replaces its drawable.
     */
    private Map<String, Integer> marks = new HashMap<>();
    private OnCalendarClickListener onCalendarClickListener;

    public interface OnCalendarClickListener {
        /**
         * @param row        row of the day among the date rows, from 0
         * @param col        column, 0 = Sunday
         * @param dateFormat the day as "yyyy-MM-dd"
         */
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.SUNDAY is 1, so Sunday becomes column 0 and Saturday column 6.
        firstCol = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // This is the ceiling of (firstCol + daysInMonth) / 7. A 31-day month starting in column 5
        // needs (5 + 31 + 6) / 7 = 6 rows; one starting in column 0 needs 37 / 7 = 5.
        rows = (firstCol + daysInMonth + 6) / 7;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public void addMarks(List<String> dates, int drawableRes) {
        for (String date : dates) {
            marks.put(date, drawableRes);
        }
        invalidate();
    }

    public void addMark(String date, int drawableRes) {
        marks.put(date, drawableRes);
        invalidate();
    }

    public void removeMark(String date) {
        marks.remove(date);
        invalidate();
    }

    private String dateOf(int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Square day cells unless the layout fixes the height; the week row counts as one row.
        int height = resolveSize(width / 7 * (rows + 1), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cellWidth = w / 7f;
        // The height is shared by rows + 1 rows, the header included, so a fixed layout height
        // that is not square makes the cells non-square.
        cellHeight = h / (float) (rows + 1);
        // 35% of the smaller cell side keeps the day numbers inside the cell in both directions.
        paint.setTextSize(Math.min(cellWidth, cellHeight) * 0.35f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ascent is negative, so subtracting this mean of descent and ascent moves the baseline
        // down until the text's middle sits on the given y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK[col], cellWidth * col + cellWidth / 2, cellHeight / 2 - textOffset, paint);
        }
        for (int day = 1; day <= daysInMonth; day++) {
            int cell = firstCol + day - 1;
            float left = cellWidth * (cell % 7);
            // One row is added for the header. With firstCol 5, day 3 is cell 7, which is column 0
            // of the second date row.
            float top = cellHeight * (cell / 7 + 1);
            Integer mark = marks.get(dateOf(day));
            if (mark != null) {
                // The drawable is fetched on every draw for each marked day; when the resource
                // yields null, only the number is drawn.
                Drawable drawable = ContextCompat.getDrawable(getContext(), mark);
                if (drawable != null) {
                    int size = (int) (Math.min(cellWidth, cellHeight) * 0.8f);
                    int l = (int) (left + (cellWidth - size) / 2);
                    int t = (int) (top + (cellHeight - size) / 2);
                    drawable.setBounds(l, t, l + size, t + size);
                    drawable.draw(canvas);
                }
            }
            // Only the day number is compared. The grid always shows the month from construction,
            // so this matches the date as it was when the view was built.
            paint.setColor(day == today ? Color.RED : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), left + cellWidth / 2, top + cellHeight / 2 - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onCalendarClickListener != null) {
            int col = (int) (event.getX() / cellWidth);
            // Subtracting one drops the header row, so a tap on the day names gives row -1 and is
            // ignored.
            int row = (int) (event.getY() / cellHeight) - 1;
            // This inverts the draw mapping: with firstCol 5, row 1 column 0 gives 7 + 0 - 5 + 1 =
            // 3. Blank cells before the 1st or after the last day fall outside 1..daysInMonth and
            // report nothing.
            int day = row * 7 + col - firstCol + 1;
            if (row >= 0 && col >= 0 && col < 7 && day >= 1 && day <= daysInMonth) {
                onCalendarClickListener.onCalendarClick(row, col, dateOf(day));
            }
        }
        // Consuming every event keeps the gesture, and so its ACTION_UP, at this view; only the
        // position of the up is used.
        return true;
    }
}
