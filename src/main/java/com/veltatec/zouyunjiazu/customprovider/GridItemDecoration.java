/*
 * Reserves and paints the gaps of a RecyclerView grid: getItemOffsets asks for a right and a
 * bottom inset for each cell, and onDraw fills those insets with the one paint. Both use the same
 * two tests, isLastColumn and isLastRow, which read the span count from the layout manager and the
 * cell's column from its layout params. Instances come only from the nested Builder, which turns
 * dimension and colour resource ids into pixel sizes and a colour int before the private
 * constructor runs.
 */
package com.veltatec.zouyunjiazu.customprovider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Gaps between the cells of a grid (GridLayoutManager or StaggeredGridLayoutManager), painted in
 * one colour: a horizontal span right of every cell but the last column, a vertical span under
 * every cell but those of the last row unless showLastLine.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpan;
    private int verticalSpan;
    private boolean showLastLine;
    private Paint paint;

    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint = new Paint();
        paint.setColor(color);
    }

    /**
     * Any other layout manager counts as a single column, so every cell is then in the last column
     * and gets no right gap.
     */
    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    /**
     * Prefers the column that the layout manager assigned; the modulo fallback holds only when
     * every cell spans one column, e.g. position 7 with 3 spans gives column 1.
     */
    private static int spanIndex(View view, int position, int spanCount) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        } else if (params instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        return position % spanCount;
    }

    private boolean isLastColumn(View view, RecyclerView parent) {
        int spanCount = spanCount(parent);
        return spanIndex(view, parent.getChildAdapterPosition(view), spanCount) == spanCount - 1;
    }

    private boolean isLastRow(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int spanCount = spanCount(parent);
        // Example: 7 items in 3 spans leave 7 % 3 = 1 item in the last row, so only position 6 (>=
        // 7 - 1) counts as last; 6 items give a full last row of 3, positions 3 to 5. Counting by
        // position assumes that each cell spans one column.
        int lastRowSize = count % spanCount == 0 ? spanCount : count % spanCount;
        return position >= count - lastRowSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets go only right and down, so the first column and the first row sit flush with the
        // grid's edges.
        int right = isLastColumn(view, parent) ? 0 : horizontalSpan;
        int bottom = !showLastLine && isLastRow(view, parent) ? 0 : verticalSpan;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLastColumn(child, parent)) {
                // The vertical strip runs down to bottom + verticalSpan so that it also fills the
                // corner where the two gaps meet.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan,
                        child.getBottom() + verticalSpan, paint);
            }
            // The horizontal strip covers just the child's width; the corner beside it is painted
            // by the vertical strip when the cell is not in the last column.
            if (showLastLine || !isLastRow(child, parent)) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + verticalSpan, paint);
            }
        }
    }

    public static class Builder {
        private Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int horizontalSpan) {
            this.horizontalSpan = context.getResources().getDimensionPixelSize(horizontalSpan);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int verticalSpan) {
            this.verticalSpan = context.getResources().getDimensionPixelSize(verticalSpan);
            return this;
        }

        public Builder setColorResource(@ColorRes int color) {
            this.color = ContextCompat.getColor(context, color);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
