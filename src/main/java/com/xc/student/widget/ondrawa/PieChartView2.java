/*
 * Draws a ring chart in which each value becomes a stroked arc in a random color, with its label
 * and percentage at the arc's midpoint and the sum of all values in the center. The three-argument
 * constructor reads sizes and colors from styled attributes before the paints are built from them.
 * onSizeChanged sizes the ring. setData checks the arrays, sums them, picks colors and measures
 * the center text. drawChart then lays the arcs end to end from 0 degrees, rounding each sweep up
 * and giving the last arc whatever remains of 360.
 */
package com.xc.student.widget.ondrawa;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.xc.student.ResStyles;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * Pie chart with randomly colored slices and labels
 * 饼图 示例 显示随机颜色和标签
 */
public class PieChartView2 extends View {

    private Paint textPaint, strokePaint, labelPaint;
    private int centerX;
    private int centerY;
    private RectF arcRect;

    // 数据相关
    private int[] values;
    private String[] labels;
    private int[] colors;
    private int total;
    private Rect totalBounds = new Rect();
    private Rect labelBounds = new Rect();
    private Random random = new Random();

    //style
    private float textSize = 80;
    private float labelTextSize = 30;
    private int textColor = Color.BLACK;
    private int labelColor = Color.BLACK;
    private float strokeWidth = 100;
    private float radius;


    public PieChartView2(Context context) {
        super(context);
        initPaints();
    }

    public PieChartView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the styleable array: 0 text color, 1 text size, 2
        // stroke width, 3 label color, 4 label text size, and absent ones keep the field defaults.
        // This must happen before initPaints, which copies these values into the paints.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResStyles.Styleable.PieView);
        textSize = typedArray.getDimension(1, textSize);
        labelTextSize = typedArray.getDimension(4, labelTextSize);
        strokeWidth = typedArray.getDimension(2, strokeWidth);
        textColor = typedArray.getColor(0, textColor);
        labelColor = typedArray.getColor(3, labelColor);
        typedArray.recycle();

        initPaints();
    }

    /**
     * 初始化画笔
     * init
     */
    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);// 设置中空的矩形边框宽度
        strokePaint.setAntiAlias(true);// 抗锯齿功能
        strokePaint.setStyle(Paint.Style.STROKE);// 空心

        textPaint = new Paint();
        textPaint.setTextSize(textSize);//绘制字体的尺寸
        textPaint.setAntiAlias(true);// 抗锯齿功能
        textPaint.setColor(textColor);

        labelPaint = new Paint();
        labelPaint.setStrokeWidth(2);// 设置线宽
        labelPaint.setTextSize(labelTextSize);//绘制字体的尺寸
        labelPaint.setAntiAlias(true);// 抗锯齿功能
        labelPaint.setColor(labelColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthCalculatedMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightCalculatedMode = MeasureSpec.getMode(heightMeasureSpec);
        int defaultSize = 800;
        // An AT_MOST axis falls back to 800 px while the other axis keeps its spec size; if
        // neither is AT_MOST, the size set by super stands.
        if (widthCalculatedMode == MeasureSpec.AT_MOST && heightCalculatedMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(defaultSize, defaultSize);
        }
        else if(widthCalculatedMode == MeasureSpec.AT_MOST)
            setMeasuredDimension(defaultSize,parentHeight);
        else if(heightCalculatedMode == MeasureSpec.AT_MOST)
            setMeasuredDimension(parentWidth,defaultSize);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        centerX = getMeasuredWidth()/2;
        centerY = getMeasuredHeight()/2;
        // A quarter of the smaller side by integer division: for 800 x 800 the center is (400,
        // 400), radius 200 and arcRect spans 200..600. The stroke is centered on this circle, so a
        // 100 px stroke covers radii 150 to 250.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 4;
        arcRect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChart(canvas);
    }

    /**
     * 绘画饼图
     * draw pie
     * @param canvas 画布
     */
    private void drawChart(Canvas canvas) {
        if (values == null || values.length == 0) {
            return;
        }
        float startAngle = 0;
        float sweepAngle;
        for (int i = 0; i < values.length; i++) {
            // Values 1 and 6 give a total of 7: the first sweep is ceil(51.43) = 52 and the last
            // takes 360 - 52 = 308, so the final arc always ends at exactly 360 even though
            // earlier sweeps are rounded up.
            float percent = values[i] / (float) total;
            if (i == values.length - 1) {
                // 最后一个值， 使用 360-startAngle
                // 避免浮点问题
                sweepAngle = 360 - startAngle;
            } else {
                // 向上取整，避免小数 间隙现象
                sweepAngle = (float) Math.ceil(360f * percent);
            }
            // 开始绘画
            drawSegment(canvas, startAngle, sweepAngle, colors[i]);
            startAngle += sweepAngle;
            // 只绘画有值的
            if (values[i] > 0) {
                // startAngle already holds this slice's end, so end + 90 - sweep/2 is its
                // midpoint, moved from the arc's 3 o'clock origin to the 12 o'clock origin of
                // polarToCartesian; the label lands on the ring's center line.
                drawSliceLabel(canvas, startAngle + 90 - sweepAngle / 2, i, percent);
            }
        }
        // 绘画中心文本
        canvas.drawText(total + "", centerX - totalBounds.width() / 2, centerY + totalBounds.height() / 2, textPaint);
    }
    private float[] polarToCartesian(float angleDegrees) {
        double angleRadians = Math.toRadians(angleDegrees);
        float x = centerX + (float) (radius * Math.sin(angleRadians));
        float y = centerY - (float) (radius * Math.cos(angleRadians));
        return new float[]{x, y};
    }
    /**
     * 绘画label 和 值占比
     * draw label
     * @param canvas 画布
     * @param startAngle 标签所在的角度
     * @param index 第几个选项的label
     * @param percent 值占比
     */
    private void drawSliceLabel(Canvas canvas, float startAngle, int index, float percent) {
        float x = polarToCartesian(startAngle)[0];
        float y = polarToCartesian(startAngle)[1];

        // draw label关键代码
        labelPaint.getTextBounds(labels[index], 0, labels[index].length(), labelBounds);
        // The label is centered on the point and lifted 20 px.
        canvas.drawText(labels[index], x - labelBounds.width() / 2, y + labelBounds.height() / 2 - 20, labelPaint);

        // draw percent
        String percentText = new DecimalFormat("0.0").format(percent * 100) + "%";
        // The percentage has one decimal place, so a share of 0.125 prints 12.5%; it is centered
        // below the label and reuses labelBounds.
        labelPaint.getTextBounds(percentText, 0, percentText.length(), labelBounds);
        canvas.drawText(percentText, x - labelBounds.width() / 2, y + labelBounds.height() * 2 - 20, labelPaint);
    }

    /**
     * 画圆弧
     * draw arc
     * @param canvas 画布
     * @param startAngle 开始弧度
     * @param sweepAngle 扫过的弧度
     * @param color 颜色
     */
    private void drawSegment(Canvas canvas, float startAngle, float sweepAngle, int color) {
        // 设置画笔颜色
        strokePaint.setColor(color);
        // 注意：圆弧之间会出现间隙现象，起点前移0.5度并多扫0.5度弥补
        canvas.drawArc(arcRect, startAngle - 0.5f, sweepAngle + 0.5f, false, strokePaint);
    }
    /**
     * 随机生成颜色
     * random color
     * @return 颜色
     */
    private int randomColor() {
        // Each channel is drawn from 0..255 with full opacity, and colors are picked anew on every
        // setData call.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    public void setData(int[] values, String[] labels) {
        // Invalid input (null, empty or of different lengths) is ignored without notice, and the
        // previous data stays shown.
        if (values == null || values.length == 0) {
            return;
        }
        if (labels == null || labels.length == 0) {
            return;
        }
        if (values.length != labels.length) {
            return;
        }
        this.values = values;
        this.labels = labels;
        colors = new int[values.length];

        // 计算 和 随机生成颜色
        total = 0;
        for (int i = 0; i < this.values.length; i++) {
            total += values[i];
            colors[i] = randomColor();
        }
        //计算显示的字体的边框范围
        textPaint.getTextBounds(total + "", 0, (total + "").length(), totalBounds);
        invalidate();
    }
}
