/*
 * Stand-in for SmartRefreshLayout's api.DefaultRefreshFooterCreator (library not served by Maven
 * Central): makes the footer a refresh layout uses by default.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
