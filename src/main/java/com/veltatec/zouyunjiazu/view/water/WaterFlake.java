package com.veltatec.zouyunjiazu.view.water;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.veltatec.zouyunjiazu.view.water.model.WaterModel;

/**
 * Area of floating balls on the home tab; a tapped ball is reported to the listener.
 */
public class WaterFlake extends FrameLayout {

    public interface OnWaterItemListener {
        void onItemClick(WaterModel waterModel);
    }

    public OnWaterItemListener mOnWaterItemListener;

    public WaterFlake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWaterItemListener(OnWaterItemListener listener) {
        mOnWaterItemListener = listener;
    }
}
