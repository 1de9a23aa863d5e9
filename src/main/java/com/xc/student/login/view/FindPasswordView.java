package com.xc.student.login.view;

/**
 * Receives the parent phone bound to an account ("" when none).
 */
public interface FindPasswordView {

    /**
     * The phone is the reply data, and "" means no parent phone is bound.
     */
    void onPhoneBound(String phone);

    void handleError(String code, String message);

    void onRequestError(Throwable throwable);
}
