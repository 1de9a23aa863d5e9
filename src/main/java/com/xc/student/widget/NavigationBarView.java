/*
 * Builds a horizontally scrolling row of text tabs inside one LinearLayout. setList rebuilds the
 * row and asks the listener for each title, and a tab tap runs setSelectPosition and then the
 * listener's onItemSelected. setSelectPosition colours the chosen tab and scrolls it to the middle
 * when it can. The listener has to be set before setList, or every tab gets an empty title.
 */
package com.xc.student.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.student.R;

import java.util.List;

/**
 * A horizontal row of tabs. The titles come from the listener's getTitle2(position); tapping a
 * tab highlights it and reports onItemSelected(position). setSelectPosition only highlights.
 */
public class NavigationBarView extends HorizontalScrollView {
    /**
     * Only child of the scroll view; holds one TextView per list entry, in list order.
     */
    private LinearLayout tabContainer;
    private NavigationListener listener;

    public NavigationBarView(Context context) {
        this(context, null);
    }

    public NavigationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnNavifationListener(NavigationListener listener) {
        this.listener = listener;
    }

    /** One tab per entry of the list. */
    public void setList(List<?> list) {
        // Old tabs go first, so a null list leaves the row empty.
        tabContainer.removeAllViews();
        if (list == null) {
            return;
        }
        // 14 dp of side padding, turned into pixels for this screen's density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Only the list's size is used; each title comes from the listener by index.
            tab.setText(listener == null ? "" : listener.getTitle2(i));
            tab.setTextColor(getResources().getColor(R.color.rgb333333));
            tab.setOnClickListener(v -> onTabClick(position));
            tabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setSelectPosition(int position) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab takes rgb545dff and the others rgb333333; an out-of-range position
            // leaves every tab unselected.
            tab.setTextColor(getResources().getColor(i == position ? R.color.rgb545dff : R.color.rgb333333));
        }
        if (position >= 0 && position < tabContainer.getChildCount()) {
            View tab = tabContainer.getChildAt(position);
            // Lines up the tab's centre with the view's centre: tab left 400, tab width 100 and
            // view width 300 give 400 - 100 = 300; a first tab at left 0 gives -100, which is
            // clamped to 0.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    private void onTabClick(int position) {
        setSelectPosition(position);
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    public interface NavigationListener {
        String getTitle2(int position);

        void onItemSelected(int position);
    }
}
