package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;

/**
 * Security-question screen: receives the result of submitting the answers.
 */
public interface AnswerQuestionView extends NetFailCallback {

    /**
     * Raw Response with no type argument, so the payload type is unchecked.
     */
    void onAnswerSubmitted(Response response);
}
