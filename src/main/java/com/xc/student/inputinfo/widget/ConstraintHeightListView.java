/*
 * A ListView with a capped height. It reads a maximum height from the ConstraintHeightListView
 * styleable, with a default of 250 pixels. When measuring, it replaces the parent's height spec
 * with an AT_MOST spec of that maximum whenever the maximum fits within the offered size.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.xc.student.ResStyles;

/**
 * 高度被限制的ListView
 */
public class ConstraintHeightListView extends ListView {

    /**
     * Stored in raw pixels. A value of -1 or less fails the maxHeight > -1 test in onMeasure,
     * which turns the cap off.
     */
    private float maxHeight = 250;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs,
                ResStyles.styleable.ConstraintHeightListView, 0, defStyle);
        int attrCount = a.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                // first attribute of the styleable: the maximum height
                case 0:
                    maxHeight = a.getDimension(attr, -1);
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeightSpec;
        int expandSpec;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: with maxHeight 250 and a parent offering 400, the spec becomes AT_MOST 250, so
        // the list is at most 250 px tall. If the parent offers 200, then 250 <= 200 fails and the
        // parent's spec passes through unchanged.
        if (maxHeight <= height && maxHeight > -1) {
            // Truncates toward zero, so 250.7 becomes 250.
            newHeightSpec = Float.valueOf(maxHeight).intValue();
            expandSpec = MeasureSpec.makeMeasureSpec(newHeightSpec, MeasureSpec.AT_MOST);
        } else {
            expandSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
