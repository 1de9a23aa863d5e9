package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

/**
 * Receives the result of checking the signature password.
 */
public interface SignaturePwdView extends NetFailCallback {

    /**
     * Called with the check's reply; its code tells whether the check passed.
     */
    void onSignaturePwdSet(Response<CommonBean> response);
}
