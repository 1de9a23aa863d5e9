/*
 * Stand-in for SmartRefreshLayout's api.RefreshFooter (library not served by Maven Central): a
 * refresh footer is a view shown below the content while loading more.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Declares only getView, unlike the library's many-method interface.
 */
public interface RefreshFooter {
    /** The view that shows the footer. */
    View getView();
}
