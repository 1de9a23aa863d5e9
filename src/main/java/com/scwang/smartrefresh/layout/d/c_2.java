/*
 * Hooks a CoordinatorLayout's AppBarLayout children up to an a_2 listener. On each offset change
 * the listener hears whether the bar is fully expanded and whether it is fully collapsed.
 */
package com.scwang.smartrefresh.layout.d;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.listener.a_2;

/**
 * 配合 AppBarLayout 工具类
 */

public class c_2 {
    /**
     * 绑定 CoordinatorLayout 内 AppBarLayout
     * @param view CoordinatorLayout
     * @param kernel 内核接口
     * @param listener 设置 AppBarLayout Offset 监听
     */
    public static void a(View view, final i kernel, final a_2 listener) {
        // Any Throwable is swallowed. If kernel.a().q(false) throws, no AppBarLayout listener is
        // added, and views that are not CoordinatorLayout are ignored.
        try {
            if (view instanceof CoordinatorLayout) {
                kernel.a().q(false);
                a((ViewGroup) view, listener);
            }
        } catch (Throwable e) {
        }
    }

    private static void a(ViewGroup parent, final a_2 listener) {
        // Only direct children are scanned, from last to first. Each AppBarLayout found gets its
        // own listener forwarding to the same a_2.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout){
                ((AppBarLayout)child).a(new AppBarLayout.a_2() {
                    @Override
                    public void a(AppBarLayout appBarLayout, int verticalOffset) {
                        // With a total scroll range of 200: offset 0 gives (true, false), offset
                        // -200 gives (false, true), and offset -50 gives (false, false).
                        listener.a(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }
}
