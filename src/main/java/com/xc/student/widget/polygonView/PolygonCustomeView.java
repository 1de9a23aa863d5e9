/*
 * Draws a radar chart in onDraw: four rings and the spokes first, then the value polygon, then the
 * names. Every point comes from x and y, which place index i at -90° + 360°·i/sideCount around the
 * centre. With five sides, index 0 points straight up and index 1 sits 72° further clockwise.
 * Values are scaled against the larger of 100 and the biggest value.
 */
package com.xc.student.widget.polygonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: a regular polygon web with one axis per side (the first axis points up, the
 * others follow clockwise), the given values as a filled polygon on those axes (0 at the centre,
 * 100 or the largest value at the outer ring), and each axis' name beyond its corner.
 */
public class PolygonCustomeView extends View {

    /**
     * Number of web rings; ring k has radius radius·k/4.
     */
    private static final int RINGS = 4;
    /**
     * Lower bound of the scale maximum, so a value up to 100 keeps its share of the radius.
     */
    private static final float FULL_SCALE = 100f;

    private int sideCount = 5;
    private List<Float> pointValue = new ArrayList<>();
    private List<String> pointName = new ArrayList<>();

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PolygonCustomeView(Context context) {
        this(context, null);
    }

    public PolygonCustomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonCustomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        webPaint.setStrokeWidth(density);
        valueFillPaint.setStyle(Paint.Style.FILL);
        valueFillPaint.setColor(Color.argb(0x99, 0x54, 0x5D, 0xFF));
        valueLinePaint.setStyle(Paint.Style.STROKE);
        valueLinePaint.setColor(Color.rgb(0x54, 0x5D, 0xFF));
        valueLinePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setSideCount(int sideCount) {
        this.sideCount = sideCount;
    }

    public void setPointValue(List<Float> pointValue) {
        // null becomes an empty list, so onDraw never has to check for it.
        this.pointValue = pointValue == null ? new ArrayList<Float>() : pointValue;
    }

    public void setPointName(List<String> pointName) {
        this.pointName = pointName == null ? new ArrayList<String>() : pointName;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fewer than three sides cannot form a polygon, so nothing is drawn.
        if (sideCount < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Room outside the web for the names.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2.5f;
        // Example: a 300 by 300 view with 36 px text gives 150 - 90 = 60 px; a small view can
        // reach zero or below, and then nothing is drawn.
        if (radius <= 0) {
            return;
        }

        for (int ring = 1; ring <= RINGS; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / RINGS, null, 1f), webPaint);
        }
        for (int i = 0; i < sideCount; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), webPaint);
        }

        int valueCount = Math.min(sideCount, pointValue.size());
        // The value polygon is drawn only when there are at least sideCount values; extra values
        // are ignored, and a shorter list skips it.
        if (valueCount == sideCount) {
            float max = FULL_SCALE;
            for (Float v : pointValue) {
                // null entries are skipped.
                if (v != null && v > max) {
                    max = v;
                }
            }
            // All points share one max: values 50 and 150 give max 150, so their radii are a third
            // of radius and the full radius.
            Path values = polygon(cx, cy, radius, pointValue, max);
            canvas.drawPath(values, valueFillPaint);
            canvas.drawPath(values, valueLinePaint);
        }

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float labelRadius = radius + textPaint.getTextSize() * 1.2f;
        // Names beyond sideCount are ignored, and a null name leaves its corner blank.
        for (int i = 0; i < Math.min(sideCount, pointName.size()); i++) {
            String name = pointName.get(i);
            if (name != null) {
                // Subtracting half of ascent plus descent centres the text height on the point;
                // ascent is negative, so the baseline moves down.
                float baseline = y(cy, labelRadius, i) - (fm.ascent + fm.descent) / 2;
                canvas.drawText(name, x(cx, labelRadius, i), baseline, textPaint);
            }
        }
    }

    /** The web ring of this radius (values null), or the polygon of the values scaled to max. */
    private Path polygon(float cx, float cy, float radius, List<Float> values, float max) {
        Path path = new Path();
        for (int i = 0; i < sideCount; i++) {
            float r = radius;
            if (values != null) {
                Float v = values.get(i);
                // A negative or null value is drawn at the centre; max is at least 100, so this
                // never divides by zero.
                r = radius * Math.max(0f, v == null ? 0f : v) / max;
            }
            if (i == 0) {
                path.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                path.lineTo(x(cx, r, i), y(cy, r, i));
            }
        }
        path.close();
        return path;
    }

    private double angle(int i) {
        return -Math.PI / 2 + 2 * Math.PI * i / sideCount;
    }

    private float x(float cx, float r, int i) {
        return (float) (cx + r * Math.cos(angle(i)));
    }

    private float y(float cy, float r, int i) {
        return (float) (cy + r * Math.sin(angle(i)));
    }
}
