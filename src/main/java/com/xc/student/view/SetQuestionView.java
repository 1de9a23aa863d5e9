package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.QuestionBean;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Receives the password questions and the result of saving the answers.
 */
public interface SetQuestionView extends NetFailCallback {

    /**
     * Called with the reply to saving the answers; its code tells whether they were stored.
     */
    void onAnswersSubmitted(Response<CommonBean> response);

    /**
     * Called with the password questions the user answers on this screen.
     */
    void onPwdQuestionsLoaded(Response<List<QuestionBean>> response);
}
