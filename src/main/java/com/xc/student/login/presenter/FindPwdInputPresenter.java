/*
 * Drives the SMS-code step against PasswordModel: getVerifyCode asks for a code, validCode checks
 * the one typed, and getCaptcha loads the picture captcha as a Bitmap. Each call is composed with
 * RxSchedulers before the result reaches the FindPwdInputView, and each subscription goes into the
 * inherited compositeDisposable. Only validCode filters on the reply code; the send reply is
 * handed over whole so the view can react to codes such as "1000".
 */
package com.xc.student.login.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.login.bean.ValidCodeBean;
import com.xc.student.login.view.FindPwdInputView;
import com.xc.student.model.PasswordModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

/**
 * Sends the SMS code to a phone, checks the code typed, and loads the picture captcha the server
 * asks for when codes are requested again.
 */
public class FindPwdInputPresenter extends BasePresenter {
    private FindPwdInputView view;

    public FindPwdInputPresenter(FindPwdInputView view) {
        this.view = view;
    }

    /** imgCode: the text of the picture captcha, "" when none was asked for. */
    public void getVerifyCode(String type, String phone, String imgCode) {
        // The whole reply is forwarded whatever its code, because the view decides what a non-"0"
        // code means, such as a request for the picture captcha.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .sendVerifyCode(type, phone, imgCode)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onVerifyCodeResponse(response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    public void validCode(String type, String phone, String code) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .checkVerifyCode(type, phone, code)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleValidResult(response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    private void handleValidResult(Response<ValidCodeBean> response) {
        // A "0" code only means the check ran; the bean's result still says whether the typed code
        // matched, so a "0" reply can carry a wrong code.
        if ("0".equals(response.getCode())) {
            view.onValidCodeResult(response.getData());
        } else {
            view.handleError(response.getCode(), response.getMsg());
        }
    }

    /** refresh 0: the first picture, shown in the dialog; 1: a new picture for the open dialog. */
    public void getCaptcha(int refresh) {
        // The captcha arrives as a raw ResponseBody rather than the Response envelope, so
        // ResponseTransformer is not applied to this call.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .getCaptcha()
                .map(body -> {
                    byte[] bytes = body.bytes();
                    // decodeByteArray returns null for bytes that are not an image; RxJava 2
                    // rejects a null from map, so that case, like a failing bytes() read, ends in
                    // onRequestError.
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                })
                .compose(RxSchedulers.<Bitmap>applySchedulers())
                .subscribe(bitmap -> {
                    // Any value other than 0 counts as a refresh; for example getCaptcha(1) and
                    // getCaptcha(2) both call updateCaptcha.
                    if (refresh == 0) {
                        view.showCaptcha(bitmap);
                    } else {
                        view.updateCaptcha(bitmap);
                    }
                }, e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }
}
