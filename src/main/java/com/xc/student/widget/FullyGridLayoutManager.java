/*
 * Grid layout manager that sizes the RecyclerView to its items rather than to the space it is
 * offered. onMeasure asks measureScrapChild for each position, and each result is written into the
 * shared two-slot array. Along the scroll axis it adds one item extent per row (or per column),
 * and it takes the cross-axis size from item 0. An EXACTLY spec from the parent overrides the
 * computed size on that axis.
 */
package com.xc.student.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch output of measureScrapChild: index 0 holds the width and index 1 the height, both
     * including margins. It is overwritten for each item, and when a measurement throws or yields
     * no view, the previous item's numbers remain.
     */
    private int[] mMeasuredDimension = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        final int itemCount = getItemCount();
        final int spanCount = getSpanCount();
        int width = 0;
        int height = 0;
        for (int i = 0; i < itemCount; i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);

            // Horizontal grids fill columns, so only items 0, spanCount, 2*spanCount and so on
            // start a new column and add width. Height comes from item 0 alone.
            if (getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width = width + mMeasuredDimension[0];
                }
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                // In a vertical grid only the first item of each row adds height. For example, 7
                // items with spanCount 3 add at i = 0, 3 and 6, giving three row heights. Width
                // comes from item 0.
                if (i % spanCount == 0) {
                    height = height + mMeasuredDimension[1];
                }
                if (i == 0) {
                    width = mMeasuredDimension[0];
                }
            }
        }
        // EXACTLY replaces the summed size with the parent's size. AT_MOST and UNSPECIFIED keep
        // the summed size, even when it exceeds an AT_MOST limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }


    /**
     * 测量每个item
     */
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Positions at or past getItemCount() leave measuredDimension unchanged.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (null != view) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // Child specs subtract this manager's padding and apply the child's
                    // LayoutParams width and height, as a ViewGroup does when measuring its
                    // children.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are added so that the row sums cover the full space each item takes.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The measured view goes back to the recycler so that layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any exception during fetch or measure is only logged, and the array keeps its
                // earlier values.
                e.printStackTrace();
            }
        }
    }
}
