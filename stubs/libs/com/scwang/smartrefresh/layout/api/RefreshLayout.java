/*
 * Stand-in for SmartRefreshLayout's api.RefreshLayout (library not served by Maven Central): the
 * layout handed to the default header/footer creators. The app calls none of its members.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshLayout declares many members.
 */
public interface RefreshLayout {
}
