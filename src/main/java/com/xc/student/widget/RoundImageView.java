/*
 * Draws the image with rounded corners. The image is drawn into an offscreen layer, and a
 * rounded-rectangle path is drawn over it with a DST_IN paint, which keeps image pixels only where
 * the path's opaque paint covers them. The corner radius comes from attribute index 0 of the
 * roundImageView styleable, in dp, defaulting to 10, and is converted with dip2px. onSizeChanged
 * builds the layer bounds and the path, and onDraw needs both to exist before it runs.
 */
package com.xc.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.xc.student.StyleableAttrs;
import com.xc.student.utils.DeviceInfoUtils;

/**
 * 圆角的图片的
 */
public class RoundImageView extends AppCompatImageView {

    private int cornerRadius;
    private RectF layer;
    private  Paint paint;

    private int round;

    public RoundImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.Styleable.roundImageView);
        // Attribute index 0 holds the radius in dp; if it is absent, 10 is used.
        round = typedArray.getInteger(0, 10);

        if (paint == null) {
            paint = new Paint();
            mClipPath = new Path();
            paint.setAntiAlias(true);
            // With DST_IN only the paint's alpha matters, so any opaque colour keeps the image
            // fully visible inside the path.
            paint.setColor(Color.YELLOW);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

            cornerRadius = DeviceInfoUtils.dip2px(context, round);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layer spans the whole view, padding included, while the path below is inset by the
        // padding.
        layer = new RectF(0,0,w,h);
        // For a 100×100 view with padding 8 on every side, the rounded rect runs from (8,8) to
        // (92,92).
        RectF rf = new RectF(getPaddingLeft(), getPaddingTop(), this.getWidth() - this.getPaddingRight(), this.getHeight() - this.getPaddingBottom());
        mClipPath.reset();
        mClipPath.addRoundRect(rf, cornerRadius, cornerRadius, Path.Direction.CW);
    }
    //添加一个路径，该路径添加到圆角矩形的路径中，并确定路径的方向
    public Path mClipPath;

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer keeps the DST_IN blend limited to this view's own pixels instead of
        // the content behind it.
        int sc = canvas.saveLayer(layer,null,Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(mClipPath, paint);
        // Composites the masked layer back onto the canvas and restores the earlier save state.
        canvas.restoreToCount(sc);
    }
}
