/*
 * Draws a vertical list of steps as colored dots joined by line segments, with a wrapped text
 * label beside each dot. Attributes and paints are set up once in the constructors, and onMeasure
 * and onLayout then fix the size, start position and text width that the three draw passes share.
 * setDatas supplies the labels and the current step and triggers a new measure and draw. Dots,
 * segments and labels with index below mCurrentPoint use the finished colors; the others use the
 * to-do colors.
 */
package com.veltatec.zouyunjiazu.view.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.veltatec.zouyunjiazu.R;

import java.util.List;

/**
 * 功能：竖直的步骤View
 */
public class VerticalStepView extends View {
    public static final int DEFAULT_ITEM_HEIGHT = 100;
    public static final String TAG = "VerticalStepView";
    public int mTextSize;//字体大小
    public int mTextFinishedColor;
    public int mTextTodoColor;

    public int mTextLeftPadding;//到圆点的距离

    public int mTextDrawWidth;
    public int mCircleRadius;//圆点的半径
    public int mCircleFinishedColor;
    public int mCircleTodoColor;
    public int mLineWidth;//线宽度
    public int mLineFinishedColor;
    public int mLineTodoColor;
    public Paint mPointPaint;
    public Paint mLinePaint;
    public TextPaint mTextPaint;

    /**
     * Replaced by the label count in setDatas; onMeasure uses it for the height even before any
     * data is set.
     */
    public int mPointCount = 6;//点个数。默认6个
    /**
     * Number of finished steps: with 2, indexes 0 and 1 are drawn as finished.
     */
    public int mCurrentPoint = 2;//当前步骤位置

    public List<String> mDatas;

    public int mWidth;
    public int mHeight;

    public int mItemHeight;
    public int mStartXLocation;
    public int mStartYLocation;// 起始的位置

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);//获取属性
        init();
    }

    /**
     * 功能：获取属性
     */
    private void getAttrs(Context context, AttributeSet attributeSet) {
        // Indexes passed to the getters below are positions in the VerticalStepView styleable
        // array, and their default values are raw pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.VerticalStepView);
        mItemHeight = (int) typedArray.getDimension(0, DEFAULT_ITEM_HEIGHT);//item高度
        mCircleRadius = (int) typedArray.getDimension(2, 15); //实际左边圆半径大小

        mCircleFinishedColor = typedArray.getColor(1, Color.parseColor("#8BEA2A"));
        mCircleTodoColor = typedArray.getColor(3, Color.parseColor("#EC2A6A"));

        mLineWidth = (int) typedArray.getDimension(6, 10);
        mLineFinishedColor = typedArray.getColor(4, mCircleFinishedColor);
        mLineTodoColor = typedArray.getColor(5, mCircleTodoColor);

        mTextSize = (int) typedArray.getDimension(9, 25);
        mTextFinishedColor = typedArray.getColor(7, mCircleFinishedColor);
        mTextTodoColor = typedArray.getColor(10, mCircleTodoColor);

        mTextLeftPadding = (int) typedArray.getDimension(8, 20);

        typedArray.recycle();
    }

    /**
     * 功能：初始化
     */
    private void init() {
        // These starting colors are placeholders; every draw pass sets each paint's color per
        // index before drawing.
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(Color.RED);
        mPointPaint.setStyle(Paint.Style.FILL);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(Color.BLUE);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(mLineWidth);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);//抗锯齿
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(mTextSize);
    }

    /**
     * 功能：onDraw 总的方法
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Needs both labels and at least two points; lines and dots go first so the labels are
        // painted over them.
        if (mPointCount >= 2 && mDatas != null) {//当有两个以上的点，进行绘制
            drawLine(canvas);
            drawPoint(canvas);
            drawText(canvas);
        }
    }

    /**
     * 功能：draw Line
     */
    private void drawLine(Canvas canvas) {
        for (int i = 0; i < mPointCount; i++) {
            if (i < mCurrentPoint)
                mLinePaint.setColor(mLineFinishedColor);
            else
                mLinePaint.setColor(mLineTodoColor);

            // Segment i runs from half an item above dot i to half an item below it. With
            // mItemHeight 100 and a start Y of 10, i = 0 gives -40 to 60, clamped to 10 to 60, and
            // i = 1 gives 60 to 160.
            int position = (int) ((i - 0.5f) * mItemHeight) + mStartYLocation;
            // 终点按未截取的起点计算
            int end = position + mItemHeight;
            // Only the first segment can start above the first dot, so this clamp affects only i =
            // 0.
            position = position < mStartYLocation ? mStartYLocation : position;
            canvas.drawLine(mStartXLocation, position, mStartXLocation, end, mLinePaint);
        }
    }

    /**
     * 功能：draw Point
     */
    private void drawPoint(Canvas canvas) {
        for (int i = 0; i < mPointCount; i++) {//绘制圆点
            if (i < mCurrentPoint)
                mPointPaint.setColor(mCircleFinishedColor);
            else
                mPointPaint.setColor(mCircleTodoColor);
            // Dot centers are one item height apart, starting at the top padding.
            canvas.drawCircle(mStartXLocation, mStartYLocation + i * mItemHeight, mCircleRadius, mPointPaint);
        }
    }

    /**
     * 功能：draw Text
     */
    private void drawText(Canvas canvas) {
        // Labels are drawn only when there are at least as many strings as points.
        if (mDatas != null && mDatas.size() >= mPointCount) {

            for (int i = 0; i < mPointCount; i++) {
                if (i < mCurrentPoint)
                    mTextPaint.setColor(mTextFinishedColor);
                else
                    mTextPaint.setColor(mTextTodoColor);

                canvas.save();
                // Moves the origin so the label's top lines up with the top of its dot, offset
                // right by the text padding.
                canvas.translate(mStartXLocation + mTextLeftPadding, mStartYLocation + i * mItemHeight - mCircleRadius);
                // StaticLayout wraps the label to mTextDrawWidth, which onLayout sets, so onLayout
                // must have run before this draw.
                StaticLayout layout = new StaticLayout(mDatas.get(i), mTextPaint, mTextDrawWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
                layout.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * 功能：onLayout 布局上下左右
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = right - left;
        mHeight = bottom - top;
        /** 确定圆点的起始位置 */
        mStartXLocation = getPaddingLeft();
        mStartYLocation = getPaddingTop();
        // Space left for labels after both paddings, the text padding and one circle radius.
        mTextDrawWidth = mWidth - getPaddingLeft() - getPaddingRight() - mTextLeftPadding - mCircleRadius;
    }

    /**
     * 功能：onMeasure 测定大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An exact width has the padding subtracted; in any other mode the width is 300 dp.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY)
            width = width - getPaddingLeft() - getPaddingRight();
        else
            width = Util.dip2px(getContext(), 300);
        // Height grows linearly with the point count: 6 points of 100 px plus 10 px padding top
        // and bottom gives 620.
        height = getPaddingTop() + mItemHeight * mPointCount + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    public void setDatas(List<String> datas, int currentStep) {
        // datas must be non-null. The point count sets the height, so the view is measured again.
        mDatas = datas;
        mPointCount = mDatas.size();
        mCurrentPoint = currentStep;
        requestLayout();
        invalidate();
    }

}
