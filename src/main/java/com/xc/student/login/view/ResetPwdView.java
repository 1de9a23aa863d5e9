package com.xc.student.login.view;

/**
 * First-login password change: the change was accepted, or it failed.
 */
public interface ResetPwdView {

    /**
     * Called only for code "0"; other codes go to handleError.
     */
    void onResetRequested();

    void handleError(String code, String message);

    void onRequestError(Throwable throwable);
}
