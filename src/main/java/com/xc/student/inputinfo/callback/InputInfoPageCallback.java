package com.xc.student.inputinfo.callback;

import com.xc.student.base.NetFailCallback;

/**
 * Result of InputInfoLoader: whether the item may be committed now.
 */
public interface InputInfoPageCallback extends NetFailCallback {

    /**
     * true only when the reply data is Boolean.TRUE; null data gives false.
     */
    void setCommitEnabled(Boolean enabled);
}
