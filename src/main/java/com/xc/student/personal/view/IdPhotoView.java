package com.xc.student.personal.view;

import com.xc.student.base.NetFailCallback;

/**
 * ID photo screen: told when the uploaded photo's url has been stored.
 */
public interface IdPhotoView extends NetFailCallback {

    /**
     * Called only on code "0"; failures arrive through NetFailCallback.
     */
    void onSubmitted();
}
