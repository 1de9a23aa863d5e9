package com.xc.student.login.bean;

/**
 * Reply of user/send-verify-code: whether the SMS code was sent.
 */
public class VerifyCodeBean {

    /**
     * Stays false when the reply carries no result field.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
