/*
 * A RadioButton that forces all of its compound drawables to one size. The width and height come
 * from two styleable dimensions, each defaulting to 25dp. The attrs constructor reads both sizes
 * once, and every onMeasure pass then resets the bounds of whichever left, top, right and bottom
 * drawables are present.
 */
package com.xc.student.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.xc.student.StyleableAttrs;
import com.xc.student.utils.DeviceInfoUtils;

public class MyRadioButton extends RadioButton {
    public MyRadioButton(Context context)
    {
        // Without attributes, both sizes stay 0, so any drawable present is bounded to 0 by 0 in
        // onMeasure.
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, StyleableAttrs.Styleable.MyRadioButton);
        // index 1: image width, index 0: image height
        mImg_width=typedArray.getDimension(1,DeviceInfoUtils.dip2pxRounded(context,25));
        mImg_height=typedArray.getDimension(0,DeviceInfoUtils.dip2pxRounded(context,25));
        // Recycled immediately after reading, because a TypedArray returns to a shared pool and
        // must not be used afterwards.
        typedArray.recycle();
    }


    private float mImg_width;
    private float mImg_height;
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Indices 0 to 3 are left, top, right and bottom. The int casts below truncate the float
        // sizes, so 25.7 px becomes 25.
        Drawable a1 = getCompoundDrawables()[0];
        Drawable a2 = getCompoundDrawables()[1];
        Drawable a3 = getCompoundDrawables()[2];
        Drawable a4 = getCompoundDrawables()[3];

        if(a1 != null)
        {
            a1.setBounds(0, 0, (int)mImg_width, (int)mImg_height);
            setCompoundDrawables(a1, a2, a3, a4);
        }
        if(a3 != null)
        {
            a3.setBounds(0, 0, (int)mImg_width, (int)mImg_height);
            setCompoundDrawables(a1, a2, a3, a4);
        }
        if(a2 != null)
        {
            a2.setBounds(0, 0, (int)mImg_width, (int)mImg_height);
            setCompoundDrawables(a1, a2, a3, a4);
        }
        if(a4 != null)
        {
            a4.setBounds(0, 0, (int)mImg_width, (int)mImg_height);
            setCompoundDrawables(a1, a2, a3, a4);
        }
    }
}
