/*
 * An answer that is only written to, sent inside AnswerQuestionRequest. It is Serializable so it
 * can be serialized along with that request.
 */
package com.xc.student.bean;

import java.io.Serializable;

/**
 * One answer to a security question.
 */
public class SetPasswordBean implements Serializable {

    /**
     * The question is named by an int code. The answer is plain text.
     */
    private int questionCode;
    private String answer;

    public void setQuestionCode(int questionCode) {
        this.questionCode = questionCode;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
