/*
 * Network-failure callbacks taking a message resource, text, throwable or error code; BaseView
 * implements them, most closing its loading dialog.
 */
package com.xc.student.base;

public interface NetFailCallback {

    void getNetFail();
    void getNetFail(int messageId);
    void getNetFail(Throwable throwable);
    void getNetFail(int exceptionCode,int messageId);
    void getNetFail(int exceptionCode,String message);
    void getNetFail(String exceptionMessage);
    void getNetFail(String exceptionCode,String message);
}
