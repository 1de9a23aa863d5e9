/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout), which is not served
 * by Maven Central. The app uses only the two static setters that register the default header and
 * footer creators (MiddleStudentApplication's static block); no layout places this view. The
 * creators are kept here and turned into views by createDefaultHeader/createDefaultFooter.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public final class SmartRefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private SmartRefreshLayout() {
    }

    /** Sets the creator of the header every refresh layout gets unless it sets its own. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /** Sets the creator of the footer every refresh layout gets unless it sets its own. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Builds the default header with the registered creator, or null when none is set. */
    static RefreshHeader createDefaultHeader(Context context, RefreshLayout layout) {
        return sHeaderCreator == null ? null : sHeaderCreator.createRefreshHeader(context, layout);
    }

    /** Builds the default footer with the registered creator, or null when none is set. */
    static RefreshFooter createDefaultFooter(Context context, RefreshLayout layout) {
        return sFooterCreator == null ? null : sFooterCreator.createRefreshFooter(context, layout);
    }
}
