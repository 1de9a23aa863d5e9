package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;

/**
 * Change-password screen: receives the result of the change.
 */
public interface UpdatePwdView extends NetFailCallback {

    /**
     * Raw Response type, so the reply's data arrives untyped as Object.
     */
    void onUpdateSuccess(Response response);
}
