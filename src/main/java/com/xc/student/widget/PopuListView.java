/*
 * Changes the list's pressed-row selector on each touch-down so the highlight shape matches the
 * row's place: top, middle, bottom, or a single row that is both. It chooses a selector and then
 * leaves interception to ListView, so scrolling and clicks work as usual.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.xc.student.R;

/**
 * 进行统一设置
 */

public class PopuListView extends ListView {

    /**
     * Used only when the list has exactly one row. setAllSelector replaces it.
     */
    private int  selectorColor = R.drawable.popu_manager_item_bg;

    public PopuListView(Context context) {
        super(context);
    }

    public PopuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Finds the row under the finger. A touch outside every row gives INVALID_POSITION
                // and keeps the current selector.
                int index = this.pointToPosition((int) ev.getX(),(int) ev.getY());

                if (index != INVALID_POSITION) {
                    // With 3 rows, row 0 gets the top background, row 1 the middle and row 2 the
                    // bottom. With 1 row, index 0 is also the last, so selectorColor is used.
                    if (index == 0) {
                        if (index == getAdapter().getCount() - 1) {
                            this.setSelector(selectorColor);//只有一个可以点击的
                        }else {
                            this.setSelector(R.drawable.normal_manager_top_bg);
                        }
                    }else {
                        if (index == getAdapter().getCount() - 1) {
                            this.setSelector(R.drawable.normal_manager_bottom_bg);
                        }else {
                            this.setSelector(R.drawable.normal_manager_middle_bg);
                        }
                    }
                }
        }
        // The parent result is returned unchanged, so this override never intercepts on its own.
        return super.onInterceptTouchEvent(ev);
    }

    public void setAllSelector(int res){

        this.selectorColor = res;
    }

}
