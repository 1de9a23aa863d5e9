package com.xc.student.personal.view;

import com.xc.student.bean.EmptyBean;
import com.xc.student.network.response.Response;

/**
 * Signature password: the reply to setting it and to checking it (every code).
 */
public interface PasswordView {

    /**
     * The empty default lets screens that only verify skip this.
     */
    default void onSetPwdResult(Response<EmptyBean> response) {
    }

    /**
     * Called with every reply code, success included; the view checks getCode.
     */
    void onVerifyPwdResult(Response<EmptyBean> response);

    void onRequestError(Throwable throwable);
}
