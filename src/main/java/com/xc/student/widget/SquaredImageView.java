/*
 * An image view that measures itself square by copying its measured width into its height after
 * the normal image view measurement.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class SquaredImageView extends ImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Whatever height the parent allowed is discarded here.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
