// Stand-in for the unserved MPAndroidChart 3.0.x: only the members this app calls.
// Draws grid, axis labels and each data set's line (with fill, circles and values) in onDraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private float borderWidth = 1f;
    private int borderColor = Color.BLACK;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    private float xMin, xMax, yMin, yMax;
    private List<Float> xValues = new ArrayList<>();
    private List<Float> yValues = new ArrayList<>();
    private float left, top, right, bottom;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    // This chart takes no gestures, so these switches have nothing to turn off.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Shows at most this x range, from the lowest x on. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        notifyDataSetChanged();
    }

    /** Works out the shown value ranges and the label values of both axes from the data. */
    public void notifyDataSetChanged() {
        if (data == null) return;
        data.notifyDataChanged();
        if (data.isEmpty()) return;
        xMin = data.getXMin();
        xMax = Math.min(data.getXMax(), xMin + visibleXRangeMaximum);
        float range = data.getYMax() - data.getYMin();
        yMin = Float.isNaN(axisLeft.getAxisMinimum())
                ? data.getYMin() - range * axisLeft.getSpaceBottom() / 100f : axisLeft.getAxisMinimum();
        // The top margin is fixed at 10% of the data range, so data from 20 to 70 tops out at 75,
        // and any axis maximum is ignored; MPAndroidChart reads both from the axis.
        yMax = data.getYMax() + range * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1;
        xValues = axisValues(xAxis, xMin, xMax);
        yValues = axisValues(axisLeft, yMin, yMax);
    }

    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        double raw = (max - min) / Math.max(1, axis.getLabelCount());
        double interval = raw;
        if (raw > 0) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            // The step is rounded to one significant digit, so a raw 7.3 gives 7; MPAndroidChart
            // turns any leading digit above 5 into the next power of ten, giving 10 there.
            interval = Math.round(raw / magnitude) * magnitude;
        }
        interval = Math.max(interval, axis.getGranularity());
        if (interval <= 0) {
            values.add(min);
            return values;
        }
        for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-6; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    private float toX(float x) {
        return xMax == xMin ? (left + right) / 2 : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float toY(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(10 * density);
        if (data == null || data.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 5 * density;
        float textHeight = paint.getFontSpacing();
        left = pad;
        top = pad;
        right = getWidth() - pad;
        bottom = getHeight() - pad;
        if (hasOutsideLabels(axisLeft)) left += labelWidth(axisLeft) + pad;
        if (hasOutsideLabels(axisRight)) right -= labelWidth(axisRight) + pad;
        boolean drawLegend = legend.isEnabled() && hasLegendLabels();
        if (drawLegend) bottom -= textHeight + pad;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            // Every position but BOTTOM puts the labels above the chart here; MPAndroidChart also
            // has BOTH_SIDED and the inside positions, which place them differently.
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= textHeight + pad;
            else top += textHeight + pad;
        }

        drawYAxis(canvas, axisLeft, true, pad);
        drawYAxis(canvas, axisRight, false, pad);
        drawXAxis(canvas, pad);

        canvas.save();
        canvas.clipRect(left - 10 * density, top - 10 * density, right + 10 * density, bottom);
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        canvas.restore();

        paint.setPathEffect(null);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth * density);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(10 * density);
        if (drawLegend) {
            float x = left;
            float y = getHeight() - pad;
            paint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null) continue;
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - textHeight / 2, x + textHeight / 2, y, paint);
                x += textHeight;
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, paint);
                x += paint.measureText(set.getLabel()) + pad * 2;
            }
        }
        if (description != null && description.isEnabled() && description.getText().length() > 0) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
        }
    }

    private boolean hasOutsideLabels(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float labelWidth(YAxis axis) {
        float width = 0;
        for (float v : yValues) {
            width = Math.max(width, paint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    private boolean hasLegendLabels() {
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null) return true;
        }
        return false;
    }

    private void prepareGridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void prepareLinePaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(axis.getAxisLineWidth() * density);
        // The axis line is always gray in this stub; MPAndroidChart uses the axis's own line
        // colour, gray only by default.
        paint.setColor(Color.GRAY);
        paint.setPathEffect(null);
    }

    private void prepareLabelPaint(AxisBase axis, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean atLeft, float pad) {
        if (!axis.isEnabled()) return;
        // Grid lines are drawn for each enabled axis in this stub; MPAndroidChart draws them only
        // while the axis's grid-lines switch is on.
        prepareGridPaint(axis);
        for (float v : yValues) {
            Path path = new Path();
            path.moveTo(left, toY(v));
            path.lineTo(right, toY(v));
            canvas.drawPath(path, paint);
        }
        float x = atLeft ? left : right;
        if (axis.isDrawAxisLineEnabled() && axis.getAxisLineWidth() > 0) {
            prepareLinePaint(axis);
            canvas.drawLine(x, top, x, bottom, paint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        prepareLabelPaint(axis, atLeft == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = atLeft == outside ? x - pad : x + pad;
        for (float v : yValues) {
            canvas.drawText(axis.getFormattedLabel(v), labelX, toY(v) + paint.getTextSize() / 3, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float pad) {
        if (!xAxis.isEnabled()) return;
        prepareGridPaint(xAxis);
        for (float v : xValues) {
            Path path = new Path();
            path.moveTo(toX(v), top);
            path.lineTo(toX(v), bottom);
            canvas.drawPath(path, paint);
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = atBottom ? bottom : top;
        if (xAxis.isDrawAxisLineEnabled() && xAxis.getAxisLineWidth() > 0) {
            prepareLinePaint(xAxis);
            canvas.drawLine(left, y, right, y, paint);
        }
        if (!xAxis.isDrawLabelsEnabled()) return;
        prepareLabelPaint(xAxis, Paint.Align.CENTER);
        float labelY = atBottom ? bottom + pad + paint.getTextSize() : top - pad;
        for (float v : xValues) {
            canvas.drawText(xAxis.getFormattedLabel(v), toX(v), labelY, paint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            float x = toX(entries.get(i).getX());
            float y = toY(entries.get(i).getY());
            if (i == 0) line.moveTo(x, y);
            else line.lineTo(x, y);
        }
        paint.setPathEffect(null);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(toX(entries.get(entries.size() - 1).getX()), bottom);
            fill.lineTo(toX(entries.get(0).getX()), bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                // The fill uses the line colour here; MPAndroidChart uses the set's own fill
                // colour, a light blue by default, with the set's fill alpha, 85 by default.
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * density);
        float radius = set.getCircleRadius() * density;
        for (Entry e : entries) {
            float x = toX(e.getX());
            float y = toY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, radius / 2, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Values are always black here; MPAndroidChart uses the set's value text colour
                // and hides values once the entries reach its maximum visible count, 100 by
                // default.
                paint.setColor(Color.BLACK);
                canvas.drawText(formatValue(e.getY()), x, y - radius - 2 * density, paint);
            }
        }
    }

    private static String formatValue(float value) {
        // Whole values drop the decimal and others print as Java float text, so 3.0 gives 3;
        // MPAndroidChart's default formatter uses a fixed decimal count derived from the data.
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
