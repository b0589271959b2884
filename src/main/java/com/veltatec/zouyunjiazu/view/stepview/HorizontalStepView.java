package com.veltatec.zouyunjiazu.view.stepview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.veltatec.zouyunjiazu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义-水平进步视图
 */
public class HorizontalStepView extends View {

    public static final String TAG = "HorizontalStepView";
    //默认的宽和高
    public final static int DEFAULT_WIDTH = 300;
    public final static int DEFAULT_HEIGHT = 50;

    //控件的宽、高
    public int mHeight;
    /**
     * mWidth and mHeight are taken from the bounds in onLayout, not from measurement.
     */
    public int mWidth;

    //控件的起始x坐标
    public int mStart;
    //控件的终止x坐标
    public int mEnd;
    //横线所在的纵坐标
    public int mHorizontalValue;
    //两个点的水平距离
    public int mTwoPointLengthValue;
    //绘制点的个数,默认两个点
    public int mPointCount;
    //绘制线的宽度
    public int mLineWidth;
    //绘制点的颜色、文字颜色、线的颜色
    public int mPointColor, mTextColor, mLineColor;
    //当前进度
    public int mCurrentPoint;

    //大圆点已完成部分颜色
    public int mBigPointFinishedColor;
    //大圆点外部颜色;
    public int mBigPointOuterColor;
    //大圆点未完成部分颜色
    public int mBigPointTodoColor;
    //大圆点半径
    public int mBigPointRadius;
    //大圆点外圈半径（要比实心点大）
    public int mBigPointOuterRadius;


    //线的进度颜色
    public int mLineFinishedColor;
    //线的未完成部分颜色
    public int mLineTodoColor;
    //线的进度宽度
    public int mLineStrokeFinishedWidth;
    //线的未完成部分宽度
    public int mLineStrokeTodoWidth;

    //上文字尺寸
    public float mUpTextSize;
    //上文字与线的间距
    public int mUpTextPadding;
    //上文字颜色（进度内部、未完成）部分
    public int mUpFinishedColor;
    public int mUpTodoColor;

    //下文字尺寸
    public float mDownTextSize;
    //下文字与线的间距,可以理解为横线到文字的距离
    public int mDownTextPadding;
    //下文字颜色（进度内部、未完成）部分
    public int mDownFinishedColor;
    public int mDownTodoColor;

    //绘制圆点的画笔（大小两个共用一个画笔）
    public Paint mPointPaint;
    //绘制线的画笔
    public Paint mLinePaint;
    //绘制文字的画笔
    public Paint mTextPaint;

    //上文字的列表（数组）
    public List<String> mUpDatas;
    //下文字的列表（数组）
    public List<String> mDownDatas;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getAttribute must run before init because init reads mLineStrokeTodoWidth and mUpTextSize.
     */
    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttribute(context, attrs);
        init();
    }

    private void getAttribute(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalStepView);

        // getDimension returns pixels. The raw defaults used here and for the radii and stroke
        // widths are not scaled by density, while the paddings are converted with Util.dip2px.
        mUpTextSize = typedArray.getDimension(R.styleable.HorizontalStepView_upTextSize, 20);
        mUpFinishedColor = typedArray.getColor(R.styleable.HorizontalStepView_upFinishedColor, Color.parseColor("#8BEA2A"));
        mUpTodoColor = typedArray.getColor(R.styleable.HorizontalStepView_upTodoColor, Color.parseColor("#EC2A6A"));
        mUpTextPadding = (int) typedArray.getDimension(R.styleable.HorizontalStepView_upTextPadding, Util.dip2px(getContext(), 10));

        // The text, point and line colours below fall back to the up values, so setting only the
        // up attributes styles the whole bar.
        mDownTextSize = typedArray.getDimension(R.styleable.HorizontalStepView_downTextSize, mUpTextSize);
        mDownFinishedColor = typedArray.getColor(R.styleable.HorizontalStepView_downFinishedColor, mUpFinishedColor);
        mDownTodoColor = typedArray.getColor(R.styleable.HorizontalStepView_downTodoColor, mUpTodoColor);
        mDownTextPadding = (int) typedArray.getDimension(R.styleable.HorizontalStepView_downTextPadding, Util.dip2px(getContext(), 15));

        mBigPointRadius = (int) typedArray.getDimension(R.styleable.HorizontalStepView_bigPointRadius, 5);
        mBigPointOuterRadius = (int) typedArray.getDimension(R.styleable.HorizontalStepView_bigPointOuterRadius, 8);
        mBigPointFinishedColor = typedArray.getColor(R.styleable.HorizontalStepView_bigPointFinishedColor, mUpFinishedColor);
        mBigPointTodoColor = typedArray.getColor(R.styleable.HorizontalStepView_bigPointTodoColor, mUpTodoColor);
        mBigPointOuterColor = typedArray.getColor(R.styleable.HorizontalStepView_bigPointOuterColor, Color.parseColor("#23788778"));

        mLineStrokeTodoWidth = (int) typedArray.getDimension(R.styleable.HorizontalStepView_lineStrokeTodoWidth, 6);
        mLineStrokeFinishedWidth = (int) typedArray.getDimension(R.styleable.HorizontalStepView_lineStrokeFinishedWidth, 4);
        mLineFinishedColor = typedArray.getColor(R.styleable.HorizontalStepView_lineFinishedColor, mUpFinishedColor);
        mLineTodoColor = typedArray.getColor(R.styleable.HorizontalStepView_lineTodoColor, mUpTodoColor);

        // Defaults to 2. setUpDatas and setDownDatas override it from their list sizes.
        mPointCount = typedArray.getInteger(R.styleable.HorizontalStepView_pointCount, 2);

        typedArray.recycle();
    }

    private void init() {
        //绘制点、上下文字、线的画笔初始化
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        // These starting colours are replaced before every draw call.
        mPointPaint.setColor(Color.BLUE);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineStrokeTodoWidth);
        mLinePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mUpTextSize);
        mTextPaint.setColor(Color.RED);

        //数据初始化
        mUpDatas = new ArrayList<>();
        mDownDatas = new ArrayList<>();
        // Starting at 1 means point 0 draws in the finished colours.
        mCurrentPoint = 1;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = DEFAULT_WIDTH, height = DEFAULT_HEIGHT;

        // AT_MOST and UNSPECIFIED both fall back to the default size, so an AT_MOST limit is not
        // applied.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = Util.dip2px(getContext(), width);
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = Util.dip2px(getContext(), height);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = right - left;

        mHeight = bottom - top;

        mStart = getPaddingLeft();

        mEnd = mWidth - getPaddingRight();

        // Padding is ignored here: the line sits at half of the full height.
        mHorizontalValue = mHeight / 2;

        // Worked example: width 600, padding 20 on each side, radius 5 and 3 points give (560 -
        // 10) / 2 = 275. The centres are then 25, 300 and 575. Fewer than two points keep the
        // previous spacing.
        if (mPointCount > 1) {
            mTwoPointLengthValue = (mEnd - mStart - mBigPointRadius * 2) / (mPointCount - 1);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fewer than two points draw nothing. The order below matters: outer circles go first,
        // lines are drawn over them, and inner points cover the line ends before the text layers.
        if (mPointCount < 2) {
            return;
        }
        //绘制背景大点颜色
        drawBigBackgroundPoints(canvas);
        //绘制线
        drawLines(canvas);
        //绘制大点
        drawBigPoints(canvas);
        //绘制上文字
        drawUpTexts(canvas);
        //绘制下文字
        drawDownText(canvas);
    }

    private void drawBigBackgroundLines(Canvas canvas) {
        mPointPaint.setColor(mBigPointOuterColor);
        for (int i = 0; i < mPointCount; i++) {
            if (i < mCurrentPoint) {
                mLineColor = mLineFinishedColor;
            } else {
                mLineColor = mLineTodoColor;
            }
            mLinePaint.setColor(mLineColor);
            int leftPadding = mStart + mBigPointRadius + i * mTwoPointLengthValue - mTwoPointLengthValue;
            int rightPadding = leftPadding + mTwoPointLengthValue;
            if (leftPadding < mStart + mBigPointRadius) {
                leftPadding = mStart + mBigPointRadius;
            }
            if (rightPadding > mEnd - mBigPointRadius) {
                rightPadding = mEnd - mBigPointRadius;
            }
            canvas.drawLine(leftPadding, mHorizontalValue, rightPadding, mHorizontalValue, mLinePaint);
        }
    }
    //绘制背景大点
    private void drawBigBackgroundPoints(Canvas canvas) {
        // The outer circles share their centres with the inner points and use
        // mBigPointOuterRadius.
        mPointPaint.setColor(mBigPointOuterColor);
        for (int i = 0; i < mPointCount; i++) {
            //mTwoPointLengthValue*i,挨着上一个点的
            canvas.drawCircle(mStart + mBigPointRadius + i * mTwoPointLengthValue, mHorizontalValue, mBigPointOuterRadius, mPointPaint);

        }

    }
    //绘制点的颜色
    private void drawBigPoints(Canvas canvas) {
        for (int i = 0; i < mPointCount; i++) {
            if (i < mCurrentPoint) {
                mPointColor = mBigPointFinishedColor;
            } else {
                mPointColor = mBigPointTodoColor;
            }
            mPointPaint.setColor(mPointColor);
            //mTwoPointLengthValue*i,挨着上一个点的
            canvas.drawCircle(mStart + mBigPointRadius + i * mTwoPointLengthValue, mHorizontalValue, mBigPointRadius, mPointPaint);

        }

    }


    private void drawLines(Canvas canvas) {
        for (int i = 0; i < mPointCount; i++) {
            if (i < mCurrentPoint) {
                mLineColor = mLineFinishedColor;
                mLineWidth = mLineStrokeFinishedWidth;
            } else {
                mLineColor = mLineTodoColor;
                mLineWidth = mLineStrokeTodoWidth;
            }
            mLinePaint.setColor(mLineColor);
            mLinePaint.setStrokeWidth(mLineWidth);
            // Segment i runs from the centre of point i-1 to the centre of point i. For i = 0 the
            // left clamp makes it zero length. With centres at 25, 300 and 575, segment 1 spans 25
            // to 300 and segment 2 spans 300 to 575.
            int leftPadding = mStart + mBigPointRadius + i * mTwoPointLengthValue - mTwoPointLengthValue;
            int rightPadding = leftPadding + mTwoPointLengthValue;
            if (leftPadding < mStart + mBigPointRadius) {
                leftPadding = mStart + mBigPointRadius;
            }
            if (rightPadding > mEnd - mBigPointRadius) {
                rightPadding = mEnd - mBigPointRadius;
            }

            canvas.drawLine(leftPadding, mHorizontalValue, rightPadding, mHorizontalValue, mLinePaint);
        }
    }

    private void drawUpTexts(Canvas canvas) {
        // Text is drawn only when the list has at least one entry per point. Empty strings are
        // skipped without affecting the other points.
        if (mUpDatas.isEmpty() || mUpDatas.size() < mPointCount) {
            return;
        }
        mTextPaint.setTextSize(mUpTextSize);
        for (int i = 0; i < mPointCount; i++) {
            if (i < mCurrentPoint) {
                mTextColor = mUpFinishedColor;
            } else {
                mTextColor = mUpTodoColor;
            }
            mTextPaint.setColor(mTextColor);
            String text = mUpDatas.get(i);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float width = mTextPaint.measureText(text);
            // Subtracting half the measured width centres the text on its point. The y value is
            // the text baseline, mUpTextPadding above the line.
            canvas.drawText(text, mStart + mBigPointRadius + i * mTwoPointLengthValue - width / 2, mHorizontalValue - mUpTextPadding, mTextPaint);
        }
    }

    private void drawDownText(Canvas canvas) {
        if (mDownDatas.isEmpty() || mDownDatas.size() < mPointCount) {
            return;
        }

        mTextPaint.setTextSize(mDownTextSize);
        for (int i = 0; i < mPointCount; i++) {
             if (i < mCurrentPoint) {
                mTextColor = mDownFinishedColor;
            } else {
                mTextColor = mDownTodoColor;
            }
            mTextPaint.setColor(mTextColor);
            String text = mDownDatas.get(i);
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            float width = mTextPaint.measureText(text);
            // The padding measures to the baseline, so glyphs extend upward from it by their
            // height and can reach the line when the padding is smaller than the text.
            canvas.drawText(text, mStart + mBigPointRadius + i * mTwoPointLengthValue - width / 2, mHorizontalValue + mDownTextPadding, mTextPaint);
        }
    }

    /**
     * Recomputes spacing after the point count changes, using mStart and mEnd from the last
     * layout. Fewer than two points keep the previous spacing.
     */
    private void checkDatas(){
        if (mPointCount < 2) {
            return;
        }
        // Before the first layout mStart and mEnd are 0, which gives a negative spacing that
        // onLayout later replaces.
        int twoPointLengthValue = (mEnd - mStart-mBigPointRadius*2) / (mPointCount - 1);
        if(twoPointLengthValue != mTwoPointLengthValue){
             mTwoPointLengthValue = twoPointLengthValue;
        }
    }

    /**
     * 设置当前进度
     */
    public void setCurrentProgress(int currentProgress){
        // Valid values are 0 through mPointCount. Anything outside that range resets to 0 rather
        // than clamping; for example, 5 with 3 points becomes 0.
        mCurrentPoint = currentProgress;
        //这里做数据校验
        if(mCurrentPoint >mPointCount || mCurrentPoint< 0){
            mCurrentPoint = 0;
        }
        invalidate();
    }

    /**
     * 设置上文本值
     */
    public void setUpDatas(List<String> mUpDatas) {
        this.mUpDatas = mUpDatas;
        // The point count follows this list's size, so a list of 0 or 1 entries stops all drawing.
        mPointCount = mUpDatas.size();
        checkDatas();
        invalidate();
    }

    /**
     * 设置下文本列表
     */
    public void setDownDatas(List<String> mDownDatas) {
        this.mDownDatas = mDownDatas;
        // Taking the minimum means this list can lower the point count but never raise it.
        mPointCount = Math.min(mPointCount,mDownDatas.size());
        checkDatas();
        invalidate();
    }
}
