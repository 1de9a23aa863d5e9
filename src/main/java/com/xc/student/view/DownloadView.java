package com.xc.student.view;

import com.xc.student.base.NetFailCallback;

/**
 * File download: told when the file is stored, or why it is not.
 */
public interface DownloadView extends NetFailCallback {

    void showContent();

    /**
     * showError and onDownloadFailed have no default; implementers supply both.
     */
    void showError(String message);

    void onDownloadFailed(String message);
}
