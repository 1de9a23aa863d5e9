/*
 * Stand-in for SmartRefreshLayout's api.RefreshHeader (library not served by Maven Central): a
 * refresh header is a view shown above the content while pulling down.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Declares only getView, unlike the library's many-method interface.
 */
public interface RefreshHeader {
    /** The view that shows the header. */
    View getView();
}
