package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.UserQuestionResponse;
import com.xc.student.network.response.Response;

/**
 * Account check screen: receives the security questions of the account.
 */
public interface AccountVerificationView extends NetFailCallback {

    /**
     * Receives the whole Response wrapper, not only the questions bean.
     */
    void showQuestions(Response<UserQuestionResponse> response);
}
