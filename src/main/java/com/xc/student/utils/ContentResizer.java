/*
 * Keeps a view's height equal to the window's visible display frame, so the view shrinks when part
 * of the window is covered, such as by the soft keyboard, and grows back afterwards. attachTo
 * creates an instance that registers a global layout listener. The listener lambda holds the
 * instance, so the caller needs no reference to it. A separate static check reports whether there
 * is an on-screen navigation bar.
 */
package com.xc.student.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class ContentResizer {

    private View view;
    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    public static void attachTo(View view) {
        new ContentResizer(view);
    }

    private ContentResizer(View view) {
        this.view = view;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(() -> onGlobalLayout());
        // Layout params are read only once, here. The view must already have them when attached,
        // or adjustHeight dereferences null.
        layoutParams = this.view.getLayoutParams();
    }

    private void onGlobalLayout() {
        adjustHeight();
    }

    private void adjustHeight() {
        // 计算可见屏幕高度，如果高度发生了变化，需要更改当前视图的高度
        int visibleHeight = computeVisibleHeight();
        // lastHeight starts at 0, so the first layout always applies the height. After that, the
        // comparison stops a loop, because requestLayout triggers another global layout. For
        // example, a frame with top 72 and bottom 1848 gives 1776.
        if (visibleHeight != lastHeight) {
            layoutParams.height = visibleHeight;
            view.requestLayout();
            lastHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect visibleArea = new Rect();
        view.getWindowVisibleDisplayFrame(visibleArea);
        return visibleArea.bottom - visibleArea.top;
    }

    /**
     * Starts from the framework's config_showNavigationBar boolean, then lets the system property
     * qemu.hw.mainkeys override it. "1" forces false and "0" forces true. Any other value, or a
     * reflection failure, keeps the resource value.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
}
