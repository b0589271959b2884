/*
 * Keeps a rounded-rectangle path sized to the view and clips every draw of the image to it, so the
 * corners outside the path stay unpainted.
 */
package com.veltatec.zouyunjiazu.view.circleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltatec.zouyunjiazu.view.water.Utils;

/**
 * An ImageView whose picture is clipped to rounded corners.
 */
public class NiceImageView extends ImageView {
    public final float cornerRadius;
    public final Path clipPath = new Path();

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at 6 dp, converted to pixels once when the view is built.
        cornerRadius = Utils.dp2px(context, 6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring limits the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
