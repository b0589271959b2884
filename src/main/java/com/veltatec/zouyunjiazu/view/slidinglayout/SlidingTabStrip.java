/*
 * Draws a colour indicator under the selected child of a horizontal tab row. As the pager offset
 * moves, the indicator slides toward the next tab and its colour blends toward that tab's colour.
 * Callers report the scroll state through onViewPagerPageChanged, which stores the position and
 * offset and redraws. onDraw reads that state, plus either the custom colorizer or the default
 * SimpleTabColorizer, to place and colour the indicator.
 */
package com.veltatec.zouyunjiazu.view.slidinglayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.veltatec.zouyunjiazu.R;
import com.veltatec.zouyunjiazu.view.water.Utils;

public class SlidingTabStrip extends LinearLayout {

    /**
     * Alpha applied to the theme foreground colour in the constructor to make the default bottom
     * border colour.
     */
    public static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0x26;
    /**
     * Measured in dp; the constructor multiplies it by screen density and truncates to whole
     * pixels.
     */
    public static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
    public static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 2;
    public static final byte DEFAULT_DIVIDER_COLOR_ALPHA = 0x20;
    public static final float DEFAULT_DIVIDER_HEIGHT = 18.0f;
    public static final int DEFAULT_DIVIDER_THICKNESS_DIPS = 1;

    public final int mBottomBorderThickness;
    public final Paint mSelectedIndicatorPaint;
    public final Paint mBottomBorderPaint;
    public final Paint mDividerPaint;
    public final float mDividerHeight;

    /**
     * Index of the tab the pager is on, together with mSelectionOffset, the fraction from 0 to 1
     * of the way toward the next tab.
     */
    public int mSelectedPosition;
    public float mSelectionOffset;
    /**
     * Recomputed on every draw, first for the selected tab and then for the next tab while a
     * scroll is in progress.
     */
    public int blockw_half;
    /**
     * When non-null, this colorizer takes precedence over mDefaultTabColorizer; the colour setters
     * below set it back to null.
     */
    public SlidingTabLayout.TabColorizer mCustomTabColorizer;
    public final SimpleTabColorizer mDefaultTabColorizer;
    public final int mDefaultBottomBorderColor;
    public final int mSelectedIndicatorThickness;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default, so without this call the indicator would never
        // be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, outValue.data ends up holding the final colour int even
        // when the theme points at a reference.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground,
                outValue, true);
        final int themeForegroundColor = outValue.data;

        mDefaultBottomBorderColor = setColorAlpha(themeForegroundColor,
                DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

        mDefaultTabColorizer = new SimpleTabColorizer();
        // Only one colour is given, and lookups take the position modulo the array length, so
        // every tab gets this indicator colour.
        mDefaultTabColorizer.setIndicatorColors(ContextCompat.getColor(context, R.color.common_tab_selected));
        mDefaultTabColorizer.setDividerColors(setColorAlpha(
                themeForegroundColor, DEFAULT_DIVIDER_COLOR_ALPHA));


        // Truncation example: at density 1.5, a thickness of 2 dp becomes (int) 3.0, which is 3
        // px.
        mBottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
        mBottomBorderPaint = new Paint();
        mBottomBorderPaint.setColor(mDefaultBottomBorderColor);

        mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        mSelectedIndicatorPaint = new Paint();
        mDividerHeight = DEFAULT_DIVIDER_HEIGHT;
        mDividerPaint = new Paint();
        mDividerPaint.setStrokeWidth((int) (DEFAULT_DIVIDER_THICKNESS_DIPS * density));
    }

    /**
     * The offset is expected to lie between 0 and 1. For example, position 2 with offset 0.25 puts
     * the indicator a quarter of the way from tab 2 toward tab 3.
     */
    public void onViewPagerPageChanged(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    /**
     * Clearing the custom colorizer makes these colours take effect. Colours repeat by position
     * modulo their count, so an empty array makes the lookup divide by zero.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    public void setDividerColors(int... colors) {
        mCustomTabColorizer = null;
        mDefaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    public void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        mCustomTabColorizer = customTabColorizer;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The indicator's bottom edge is raised above the view's bottom by the Utils.dp2px result
        // for 4.
        final int height = getHeight()-Utils.dp2px(getContext(),4);
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, mDividerHeight), 1f) * height);
        final SlidingTabLayout.TabColorizer tabColorizer =
                mCustomTabColorizer != null ? mCustomTabColorizer : mDefaultTabColorizer;


        // getChildAt(mSelectedPosition) expects the position to lie within the child range set by
        // the pager.
        if (childCount > 0) {
            // select indicator
            View selectedTitle = getChildAt(mSelectedPosition);
            // the indicator spans two thirds of the tab's content width, centred on the tab
            blockw_half = (selectedTitle.getWidth() - selectedTitle.getPaddingLeft() - selectedTitle
                    .getPaddingRight()) / 3;
            // Example: a tab at left 100 with width 90 and 15 px padding on each side gives a
            // content width of 60 and blockw_half 20. The centre is 145, so the indicator runs
            // from 125 to 165.
            int left = selectedTitle.getLeft() + selectedTitle.getWidth() / 2 - blockw_half;
            int right = selectedTitle.getLeft() + selectedTitle.getWidth() / 2 + blockw_half;
            int color = tabColorizer.getIndicatorColor(mSelectedPosition);
            // The last tab has no neighbour, so the indicator only blends and slides while moving
            // toward a tab that exists.
            if (mSelectionOffset > 0f && mSelectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(mSelectedPosition + 1);
                if (color != nextColor) {
                    // The next tab's colour is passed first, so its weight grows with the offset.
                    color = blendColors(nextColor, color, mSelectionOffset);
                }

                View nextTitle = getChildAt(mSelectedPosition + 1);
                blockw_half = (nextTitle.getWidth() - nextTitle.getPaddingLeft() -
                        nextTitle.getPaddingRight()) / 3;
                //设置选中图的居中
                int left_next = nextTitle.getLeft() + nextTitle.getWidth() / 2 - blockw_half;
                int right_next = nextTitle.getLeft() + nextTitle.getWidth() / 2 + blockw_half;
                // Linear interpolation between the two tabs. Example: offset 0.25, left 125 and
                // left_next 215 give 53.75 + 93.75 = 147.5, which truncates to 147.
                left = (int) (mSelectionOffset * left_next +
                        (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * right_next +
                        (1.0f - mSelectionOffset) * right);
            }


            mSelectedIndicatorPaint.setColor(color);


            // The rectangle ends at the shortened height and is mSelectedIndicatorThickness pixels
            // tall.
            canvas.drawRect(left, height - mSelectedIndicatorThickness, right,
                    height, mSelectedIndicatorPaint);

        }

        final int separatorTop = (height - dividerHeightPx) / 2;
        for (int i = 0; i < childCount - 1; i++) {
            getChildAt(i);

            mDividerPaint.setColor(tabColorizer.getDividerColor(i));
        }
    }

    /**
     * Each channel is a weighted average and alpha is dropped, so the result is opaque. Example:
     * red values 200 and 100 at ratio 0.5 give 150, truncated to an int.
     */
    public static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Keeps the RGB channels of color and replaces only its alpha, so 0x26 gives an alpha of 38.
     */
    public static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }



    /**
     * Cycles through its arrays by position. With three colours, position 4 uses index 1.
     */
    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        public int[] mIndicatorColors;
        public int[] mDividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        public final int getDividerColor(int position) {
            return mDividerColors[position % mDividerColors.length];
        }

        public void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }

        public void setDividerColors(int... colors) {
            mDividerColors = colors;
        }
    }

}
