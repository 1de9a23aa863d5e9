/*
 * Limits the height of a RecyclerView by rewriting the height measure spec before the normal
 * measure runs.
 */
package com.xc.student.inputinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.xc.student.R;

/**
 * 高度被限制的RecyclerView (the measuring of ConstraintHeightListView, for a RecyclerView).
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /** Cap in pixels; the attribute maxListHeight sets it, -1 or below turns it off. */
    private float maxHeight = 250;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, 0, defStyle);
        // Index 0 is the first attribute of the MaxHeightRecyclerView styleable; if it is not set,
        // the 250-pixel default stays.
        maxHeight = a.getDimension(0, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = MeasureSpec.getSize(heightSpec);
        // Example with the 250 cap: an EXACTLY 600 spec becomes AT_MOST 250, an UNSPECIFIED spec
        // also becomes AT_MOST 250, and an AT_MOST 200 spec is left alone because the parent is
        // already tighter.
        if (maxHeight > -1 && (maxHeight <= height || MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED)) {
            heightSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
