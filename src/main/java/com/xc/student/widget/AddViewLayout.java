/*
 * A LinearLayout that exposes the protected addViewInLayout, so callers can attach children
 * without a layout pass after each one. The public forms insert at a given index or at the end.
 * addViews adds a whole batch and then asks once for a relayout and a redraw.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 可以手动add view的布局
 */
public class AddViewLayout extends LinearLayout{

    public AddViewLayout(Context context) {
        super(context);
    }

    public AddViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    /**
     * Callers of this form and of the two shorter forms must request layout themselves, because
     * addViewInLayout does not.
     */
    public void mAddViewInlayout( View child, int index, ViewGroup.LayoutParams params){
        addViewInLayout(child,index,params);
    }

    public void mAddViewInlayout(View child){
        mAddViewInlayout(child,getChildCount());
    }

    public void mAddViewInlayout( View child, int index){
        // Like addView(child, index): the child keeps its own params, or gets default ones.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        addViewInLayout(child,index,params != null ? params : generateDefaultLayoutParams());
    }

    public void addViews(List<View> addViews){
        for (View view : addViews){
            addViewInLayout(view,-1,view.getLayoutParams());
        }
        requestLayout();
        invalidate();
    }
}
