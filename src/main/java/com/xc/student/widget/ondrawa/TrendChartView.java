/*
 * Plots EvaTrendVoItemBean levels as a line chart in which level 0 sits on the x axis and maxLevel
 * on the top row. The letters A to D label the four rows from top to bottom, and each item's grade
 * name sits under its point. Measuring fixes the plot area and creates or reconfigures the paints,
 * so drawing depends on onMeasure having run. Each draw paints the axes and dashed row lines, then
 * either a polyline through all points or a single centered dot, then fills the area under the
 * points down to the x axis. Points are recomputed from items on every use.
 */
package com.xc.student.widget.ondrawa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.xc.student.R;
import com.xc.student.bean.EvaTrendVoItemBean;
import com.xc.student.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendChartView extends View {
    private Context context;
    private float topPadding;
    private float bottomPadding;
    private float leftPadding;
    private float rightPadding;
    private int viewHeight;
    private int viewWidth;
    /**
     * The level that maps to the top of the plot area; levels are scaled linearly between 0 and
     * this value.
     */
    private int maxLevel = 3;
    /**
     * 网格线和文本的画笔
     */
    private Paint gridPaint, labelPaint, linePaint, dashPaint, dotPaint, areaPaint;
    /**
     * 索引文本
     */
    private String[] yLabels = {"A", "B", "C", "D"};
    private float dotRadius;

    public TrendChartView(Context context) {
        super(context);
        initPadding(context);
    }

    public TrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPadding(context);
    }

    private void initPadding(Context context){
        this.context = context;
        leftPadding = ScreenUtils.dp2px(this.context,30);
        topPadding = ScreenUtils.dp2px(this.context,20);
        rightPadding = ScreenUtils.dp2px(this.context,30);
        bottomPadding = ScreenUtils.dp2px(this.context,35);
        dotRadius = ScreenUtils.dp2px(context,3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();
        computePlotSize();
        // Paints are created on the first measure and reconfigured on later ones; onDraw uses
        // them, so it relies on a measure pass having happened.
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawAxes(canvas);
        if (items.isEmpty()) {
            return;
        }
        // With one item, computePoints has no horizontal step, so drawDots puts the dot at the
        // view's horizontal center instead of its computed x.
        if (items.size() > 1) {
            drawLine(canvas);
        } else {
            if (viewWidth > 0) {
                drawDots(canvas, viewWidth / 2, 0);
            }
        }
        drawArea(canvas);
    }

    private void drawDots(Canvas canvas, float x, float y) {
        //获取点集合
        Point[] points = computePoints(items, plotHeight, plotWidth, maxLevel, leftPadding, topPadding);
        //遍历点集合
        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (x > 0) {
                canvas.drawCircle(x, point.yCoord, dotRadius, dotPaint);
            } else {
                canvas.drawCircle(point.xCoord, point.yCoord, dotRadius, dotPaint);
            }
        }
    }

    private void drawAxes(Canvas canvas) {

        //绘制样式设置为加粗类型
        gridPaint.setTypeface(Typeface.DEFAULT_BOLD);

        //绘制左侧y轴线条
        canvas.drawLine(leftPadding, topPadding - 2, leftPadding, viewHeight - bottomPadding, gridPaint);

        //绘制底端x轴线条
        canvas.drawLine(leftPadding, viewHeight - bottomPadding, viewWidth - rightPadding, viewHeight - bottomPadding,
                gridPaint);

        //每个坐标轴间隔多少显示一个值，按等级数组yLabels均分
        float step = plotHeight / (yLabels.length - 1);

        gridPaint.setTextAlign(Paint.Align.RIGHT);

        // Three rows get dashed lines: with plotHeight 300 the step is 100 and dashes go at 0, 100
        // and 200 below topPadding. The fourth row, at 300, lies on the x axis and is skipped.
        for (int i = 0; i < yLabels.length; i++) {
            float y = step * i;
            if (i != yLabels.length - 1) {
                drawDashedLine(canvas, leftPadding, y + topPadding, viewWidth - rightPadding - 2, y + topPadding);
            }
        }


        //控制坐标上索引数值的画笔
        labelPaint.setStrokeWidth(1);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_12sp));

        //循环用来显示每个坐标轴的值
        for (int i = 0; i < yLabels.length; i++) {
            // Right-aligned text ends 10 px left of the y axis with its baseline on the row, so A
            // lands on the top row and D on the x axis.
            canvas.drawText(yLabels[i] + "", leftPadding - 10, i * step + topPadding, labelPaint);
        }

        //绘制x轴坐标值
        if (items.size() > 1) {
            // Grade names are right-aligned, so each ends dp2px(20) right of its column; the
            // single-item case uses dp2px(25) right of center.
            float xStep = plotWidth / (items.size() - 1);
            for (int i = 0; i < items.size(); i++) {
                canvas.drawText(items.get(i).getGradeName(), leftPadding + i * xStep +ScreenUtils.dp2px(context,20),
                        viewHeight - bottomPadding  + ScreenUtils.dp2px(context,20), labelPaint);
            }
        } else if (!items.isEmpty()) {
            canvas.drawText(items.get(0).getGradeName(), viewWidth / 2 + ScreenUtils.dp2px(context,25), viewHeight - bottomPadding + ScreenUtils.dp2px(context,20),
                    labelPaint);
        }
    }

    //画折线
    private void drawLine(Canvas canvas) {


        Path path = new Path();

        linePaint.setStrokeWidth(4);
        //获取点集合
        Point[] points = computePoints(items, plotHeight, plotWidth, maxLevel,
                leftPadding, topPadding);

        for (int i = 0; i < points.length; i++) {
            Point point = points[i];
            if (i == 0) {
                path.moveTo(point.xCoord, point.yCoord);
            } else {
                path.lineTo(point.xCoord, point.yCoord);
            }
        }
        canvas.drawPath(path, linePaint);

    }

    /**
     * Existing paints are reused but recolored and reset to STROKE on each call; dotPaint is then
     * switched to FILL, while areaPaint becomes FILL only inside drawArea.
     */
    private void initPaints() {
        if (labelPaint == null) {
            labelPaint = new Paint();
        }
        configurePaint(labelPaint, R.color.rgb666666);
        if (gridPaint == null) {
            gridPaint = new Paint();
        }

        configurePaint(gridPaint, R.color.rgbdedede);
        if(linePaint == null) {
            linePaint = new Paint();
        }
        configurePaint(linePaint, R.color.rgb4ec2ff);
        if (dotPaint == null) {
            dotPaint = new Paint();
        }
        configurePaint(dotPaint, R.color.rgb4ec2ff);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(3);
        if(dashPaint == null) {
            dashPaint = new Paint();
        }
        configurePaint(dashPaint, R.color.rgbdedede);

        if(areaPaint == null) {
            areaPaint = new Paint();
        }

        configurePaint(areaPaint, R.color.rgbaa63c9ff);
    }

    private void configurePaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(color));
    }


    /**
     * 绘制内容区的宽和高
     */
    private float plotHeight;
    private float plotWidth;

    /**
     * 计算绘制内容的尺寸
     */
    private void computePlotSize() {
        plotWidth = viewWidth - leftPadding - rightPadding;
        plotHeight = viewHeight - topPadding - bottomPadding;
    }

    public Point[] computePoints(List<EvaTrendVoItemBean> sets, float plotHeight, float plotWidth,
                                 int maxLevel, float leftPadding, float topPadding) {
        // Points are spread evenly: four items over plotWidth 600 give x = leftPadding + 0, 200,
        // 400, 600.
        float xStep = plotWidth / (sets.size() - 1);
        Point[] psPoints = new Point[sets.size()];
        for (int i = 0; i < sets.size(); i++) {
            float yValue = sets.get(i).getLevel();
            // Same as bottom - level * plotHeight / maxLevel: with plotHeight 300, topPadding 60
            // and maxLevel 3, level 2 gives 360 - 200 = 160, and level 0 gives the x axis at 360.
            // Both coordinates are truncated to whole pixels.
            float yCoord = (int) (plotHeight + topPadding - (float) (yValue / ((double) maxLevel / plotHeight)));
            psPoints[i] = new Point((int) ((i * xStep) + leftPadding), (int) yCoord);
        }
        return psPoints;
    }

    //在画布上绘制虚线，参数：画布、开始绘制的开始位置的x轴坐标和y轴坐标、结束绘制的结束位置x轴坐标和y轴坐标
    public void drawDashedLine(Canvas canvas, float startX, float startY, float endX, float endY) {
        // Dash and gap are both dp2px(2) long. Instead of moving coordinates, the canvas is
        // shifted right one period per dash, and save/restore undoes those shifts afterwards.
        int lineWidth = ScreenUtils.dp2px(context,2);
        int gapWidth = ScreenUtils.dp2px(context,2);

        dashPaint.setStrokeWidth(2);
        canvas.save();
        float[] pts = new float[]{startX, startY, startX + lineWidth, endY};
        float i = 0;
        // A dash starts at every period from 0 up to and including the line length: with a 4 px
        // dash and 4 px gap over 100 px, the starts are 0, 8, ..., 96, which gives 13 dashes.
        while (i <= endX - startX) {
            canvas.drawLines(pts, dashPaint);
            canvas.translate(lineWidth + gapWidth, 0);
            i += lineWidth + gapWidth;
        }
        canvas.restore();
    }

    private class Point {
        public float xCoord;
        public float yCoord;

        public Point(float xCoord, float yCoord) {
            this.xCoord = xCoord;
            this.yCoord = yCoord;
        }
    }
    public List<EvaTrendVoItemBean> items = new ArrayList<>();
    public void setData(List<EvaTrendVoItemBean> items) {
        // Old items are cleared even when the new list is empty, but only a non-empty list calls
        // invalidate.
        this.items.clear();
        if (items.size() > 0) {
            this.items.addAll(items);
            invalidate();
        }
    }

    private void drawArea(Canvas canvas) {
        pointList = getPointList();

        Path path = new Path();
        // Traces the points left to right, then drops to the x axis under the last point and runs
        // back under the first, so closing the path encloses the region below the line.
        path.moveTo(pointList.get(0).xCoord, pointList.get(0).yCoord);

        for (int i = 1; i < items.size(); i++) {
            if (i == items.size() - 1) {
                path.lineTo(pointList.get(i).xCoord + 0, pointList.get(i).yCoord);
            } else
                path.lineTo(pointList.get(i).xCoord, pointList.get(i).yCoord);
        }
        path.lineTo(pointList.get(pointList.size() - 1).xCoord + 0, viewHeight - bottomPadding);
        path.lineTo(pointList.get(0).xCoord, viewHeight - bottomPadding);
        //闭合路径
        path.close();

        //填充绘图
        areaPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, areaPaint);
    }
    /**
     * x,y轴上的点 数值
     */
    private List<Point> pointList;
    /**
     * Wraps a freshly computed array in a fixed-size list, so nothing is cached between draws.
     */
    private List<Point> getPointList() {
        return Arrays.asList(computePoints(items, plotHeight, plotWidth,
              maxLevel,   leftPadding, topPadding));
    }
}
