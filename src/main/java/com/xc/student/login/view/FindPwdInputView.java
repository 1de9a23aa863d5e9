package com.xc.student.login.view;

import android.graphics.Bitmap;

import com.xc.student.login.bean.ValidCodeBean;
import com.xc.student.login.bean.VerifyCodeBean;
import com.xc.student.network.response.Response;

/**
 * SMS-code screens: the reply to sending a code (every code; "1000" asks for a picture captcha),
 * the result of checking it, and the picture captcha (first shown, then refreshed).
 */
public interface FindPwdInputView {

    /**
     * Receives the raw reply, so the implementer must tell "0", "1000" and other codes apart.
     */
    void onVerifyCodeResponse(Response<VerifyCodeBean> response);

    void onValidCodeResult(ValidCodeBean bean);

    void showCaptcha(Bitmap bitmap);

    /**
     * Replaces the picture in the dialog already opened by showCaptcha.
     */
    void updateCaptcha(Bitmap bitmap);

    void handleError(String code, String message);

    void onRequestError(Throwable throwable);
}
