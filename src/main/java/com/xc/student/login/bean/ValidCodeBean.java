package com.xc.student.login.bean;

/**
 * Reply of user/check-verify-code: whether the SMS code typed is the one sent.
 */
public class ValidCodeBean {

    /**
     * Stays false when the reply carries no result field.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
