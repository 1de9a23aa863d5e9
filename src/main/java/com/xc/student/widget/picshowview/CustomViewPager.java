/*
 * A ViewPager that behaves like the base pager, except that touch dispatch catches
 * IllegalArgumentException and ArrayIndexOutOfBoundsException instead of letting them propagate.
 * Both constructors only pass through to the base class.
 */
package com.xc.student.widget.picshowview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager
{
    public CustomViewPager(Context context)
    {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * ViewPager can throw these on some multi-touch sequences; the event is dropped instead of
     * crashing.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event)
    {
        try
        {
            return super.dispatchTouchEvent(event);
        }
        catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e)
        {
            // Returning false reports the event to the caller as not consumed.
            return false;
        }
    }
}
