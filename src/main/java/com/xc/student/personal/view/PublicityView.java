package com.xc.student.personal.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;
import com.xc.student.personal.bean.SignatureStatusBean;

/**
 * Publicity host: receives the signature set-up state (every reply code).
 */
public interface PublicityView extends NetFailCallback {

    /**
     * Gets the whole reply, so the view checks the code before reading the data.
     */
    void onSignatureStatus(Response<SignatureStatusBean> response);
}
