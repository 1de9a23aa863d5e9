/*
 * Multi-line text field that scrolls its own content inside a scrolling parent and hands the
 * gesture back once it reaches an edge. onMeasure decides whether the text overflows. onTouchEvent
 * then blocks parent interception while scrolling is possible, onScrollChanged marks when the top
 * or bottom edge is reached, and dispatchTouchEvent turns the rest of that gesture into cancel
 * events. The edge flag is cleared on every new down event.
 */
package com.xc.student.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class EditTextWithScrollView extends EditText
{
    private boolean scrollable;
    /**
     * Set by canScroll during measure; onScrollChanged compares the current scroll position
     * against it.
     */
    private int maxScrollY;
    private boolean scrolledToEdge = false;

    public EditTextWithScrollView(Context context)
    {
        super(context);
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView()
    {
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scrollable = canScroll();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            scrolledToEdge = false;
        }
        // Once an edge is hit, every later event of the same gesture reaches the text view as a
        // cancel.
        if(scrolledToEdge)
        {
            // set action to cancel will stop current event from dispatching.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {

        boolean handled = super.onTouchEvent(event);

        if (scrollable)
        {
            if(!scrolledToEdge)
            {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        else
        {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reaching either the top (0) or the bottom (maxScrollY) releases the parent.
        if(t == maxScrollY || t == 0)
        {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }

    private boolean canScroll()
    {
        int scrollY = getScrollY();
        // Overflow of the text layout beyond the content area: a 500 px layout in a 300 px view
        // with 20 px top and bottom padding gives 500 - 260 = 240. Shorter text gives a negative
        // value, and the test below then returns false.
        maxScrollY = getLayout().getHeight() - (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (maxScrollY == 0)
        {
            return false;
        }
        // With scrollY 0 and maxScrollY 240 this is true, because 0 < 239.
        if (scrollY > 0 || scrollY < (maxScrollY - 1))
        {
            return true;
        }
        return false;
    }

}
