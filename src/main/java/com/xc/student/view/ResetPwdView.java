package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

/**
 * Receives the result of resetting the password by security answers.
 */
public interface ResetPwdView extends NetFailCallback {

    /**
     * The reset result, wrapped in Response.
     */
    void onAnswerQuestionResult(Response<CommonBean> response);
}
