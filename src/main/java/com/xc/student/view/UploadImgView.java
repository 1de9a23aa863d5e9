package com.xc.student.view;

import com.xc.student.base.NetFailCallback;

/**
 * Edit-report screen: told when its loading state changes.
 */
public interface UploadImgView extends NetFailCallback {

    /**
     * Called with the new state; true while a load is under way.
     */
    void onLoadingStateChanged(boolean isLoading);
}
