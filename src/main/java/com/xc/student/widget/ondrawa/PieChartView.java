/*
 * Draws a pie chart of PieModel slices that setData fills with start and sweep angles, then
 * reveals clockwise through a three-second animation. The animated angle, sweepProgress, decides
 * in onDraw how much of each slice to paint. A text label sits beside each of the first four
 * slices, and selected slices get a translucent, enlarged overlay. onSizeChanged must run before
 * drawing, since it builds the arc rectangle and the center and radius used for labels. Slices and
 * overlays share fillPaint, and each sets color and alpha before use.
 */
package com.xc.student.widget.ondrawa;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xc.student.R;
import com.xc.student.bean.PieModel;
import com.xc.student.utils.ScreenUtils;

import java.util.List;

public class PieChartView extends View {
    private List<PieModel> data;
    private Paint fillPaint;
    private RectF highlightBounds = new RectF();
    /**
     * Animated angle from 0 to 360; while it is 0, as before any animation has run, onDraw paints
     * every slice whole.
     */
    private float sweepProgress;
    private int centerX;
    private int centerY;

    /**
     * The drawing rectangle to draw the pie chart slices use.
     */
    private RectF arcBounds;

    /**
     * The inset applied to the pie chart bounds.
     */
    private int inset;
    private float radius;
    private Context context;
    private Paint textPaint;
    private Rect textBounds = new Rect();

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public PieChartView(Context context) {
        this(context, null);
        initPaints(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaints(context);
    }
    private void initPaints(Context context) {
        this.context = context;
        setWillNotDraw(false);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setStrokeWidth(2);
        //绘制字体的尺寸
        textPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_14sp));
        textPaint.setAntiAlias(true);
        textPaint.setColor(context.getResources().getColor(R.color.white));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).percent > 0) {
                // If the progress angle falls inside the slice, only start..progress is drawn, so
                // start 180, sweep 108 and progress 200 give a 20 degree wedge. A slice the
                // progress has fully passed is drawn whole, and one not yet reached is skipped.
                if (sweepProgress > 0) {
                    if (sweepProgress >= data.get(i).startAngle
                            && sweepProgress <= data.get(i).startAngle + data.get(i).sweepAngle) {
                        drawSlice(canvas, data.get(i).color, data.get(i).startAngle, sweepProgress - data.get(i).startAngle);
                    } else if (sweepProgress >= data.get(i).startAngle + data.get(i).sweepAngle) {
                        drawSlice(canvas, data.get(i).color, data.get(i).startAngle, data.get(i).sweepAngle);
                    }
                } else {
                    drawSlice(canvas, data.get(i).color, data.get(i).startAngle, data.get(i).sweepAngle);
                }
                // Arcs count clockwise from 3 o'clock but polarToCartesian counts from 12 o'clock,
                // hence the +90: a slice from 0 sweeping 90 has its arc midpoint at 45 and label
                // angle 135, both in the lower right.
                float textAngle = data.get(i).startAngle + 90 + data.get(i).sweepAngle / 2;
                // Only indices 0 to 3 get text, and labels are drawn on every frame, even for
                // slices the animation has not reached yet.
                switch (i){
                    case 0:
                        drawLabel(canvas, textAngle,String.format(String.format(
                                context.getResources().getString(R.string.home_level_A),12)));
                        break;
                    case 1:
                        drawLabel(canvas, textAngle,String.format(String.format(
                                context.getResources().getString(R.string.home_level_B),12)));
                        break;
                    case 2:
                        drawLabel(canvas, textAngle,String.format(String.format(
                                context.getResources().getString(R.string.home_level_C),12)));
                        break;
                    case 3:
                        drawLabel(canvas, textAngle,String.format(String.format(
                                context.getResources().getString(R.string.home_level_D),12)));
                        break;
                }
                if (data.get(i).selected) {
                    drawHighlight(canvas, data.get(i).color, data.get(i).startAngle, data.get(i).sweepAngle);
                }
            }
        }
    }

    private void drawSlice(Canvas canvas, int sliceColor, float startAngle, float sweepAngle) {
        fillPaint.setColor(sliceColor);
        // Forces full opacity whatever alpha sliceColor carries, since drawHighlight leaves the
        // shared paint at alpha 150.
        fillPaint.setAlpha(255);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, true, fillPaint);
    }

    private void drawHighlight(Canvas canvas, int sliceColor, float startAngle, float sweepAngle) {
        fillPaint.setColor(sliceColor);
        fillPaint.setAlpha(150);
        // highlightBounds is 30 px larger than arcBounds on each side, so the overlay extends past
        // the slice it covers.
        canvas.drawArc(highlightBounds, startAngle, sweepAngle, true, fillPaint);
    }

    public void startAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 360);
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * The data to use to graph.
     */
    public void setData(List<PieModel> data) {
        // Models are changed in place, and percent is read as a fraction of the full circle.
        this.data = data;
        // 计算各个区块的开始角度和扫过角度
        for (int i = 0; i < this.data.size(); i++) {
            PieModel model = this.data.get(i);
            if(i == 0){
                model.startAngle = 0;
            } else {
                // Uses the previous model's sweep, which was set at the end of the prior
                // iteration: percents 0.5, 0.3 and 0.2 give starts 0, 180, 288 and sweeps 180,
                // 108, 72.
                model.startAngle = this.data.get(i - 1).startAngle + this.data.get(i - 1).sweepAngle;
            }
            model.sweepAngle = model.percent * 360;
        }
        startAnimation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        inset = 0;
        // Both sides use the width, so the pie is a circle of diameter width anchored at the top
        // left, whatever the height.
        arcBounds = new RectF(0 + inset, 0 + inset, width - inset, width - inset);
        highlightBounds.set(arcBounds);
        highlightBounds.inset(-30, -30);
        // Labels are placed around (width/2, height/2), which is the pie center only in a square
        // view.
        centerX = width / 2;
        centerY = height / 2;
        // The integer division happens before the float conversion, so a 601 px side gives 150.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
    }
    private void drawLabel(Canvas canvas, float textAngle, String text) {
        float x = polarToCartesian(textAngle)[0];
        float y = polarToCartesian(textAngle)[1];
        textPaint.getTextBounds(text, 0,text.length(), textBounds);
        int padding = ScreenUtils.dp2px(this.context,10);
        // Moves the anchor dp2px(10) further out on each axis, away from the center, then centers
        // the text on that point.
        float offsetX = x < centerX ? x - padding : x + padding;
        float offsetY = y < centerY ? y - padding : y + padding;
        canvas.drawText(text, offsetX - textBounds.width() / 2, offsetY + textBounds.height() / 2, textPaint);
    }
    /**
     * 0 degrees is 12 o'clock and angles grow clockwise because screen y points down: 90 gives
     * (centerX + radius, centerY).
     */
    private float[] polarToCartesian(float angleDegrees) {
        double angleRadians = Math.toRadians(angleDegrees);
        float x = centerX + (float) (radius * Math.sin(angleRadians));
        float y = centerY - (float) (radius * Math.cos(angleRadians));
        return new float[]{x, y};
    }
}
