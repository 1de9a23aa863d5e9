package com.xc.student.view;

import com.xc.student.base.NetFailCallback;

/**
 * Add-report screen: told when its loading state changes.
 */
public interface LoadingView extends NetFailCallback {

    /**
     * true while loading, false when loading ends.
     */
    void onLoadingChanged(boolean isLoading);
}
