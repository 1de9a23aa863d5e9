package com.xc.student.login.view;

/**
 * Setting a new login password after the SMS code: by account (forgotten password) or for the
 * remembered user (account security). Each screen implements the one it asks for.
 */
public interface NewLoginPwdView {

    /**
     * Empty defaults let a screen override only the success it triggers.
     */
    default void onResetSuccess() {
    }

    default void onUpdateSuccess() {
    }

    void handleError(String code, String message);

    void onRequestError(Throwable throwable);
}
