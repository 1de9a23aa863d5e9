/*
 * Sends a signature password for the student id read from SpUtils under USER_ID on each call.
 * setPassword goes through PasswordModel and hands the reply to onSetPwdResult. verifyPassword
 * goes through SignaturePwdModel and hands the reply to onVerifyPwdResult. Neither method looks at
 * the code, so the view decides success. Thrown errors go to onRequestError, and both
 * subscriptions join the inherited compositeDisposable.
 */
package com.xc.student.personal.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.PasswordModel;
import com.xc.student.model.SignaturePwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.view.PasswordView;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.SpUtils;

/**
 * Sets the logged-in student's 6-digit signature password, or checks one against it
 * (usercenter/checkuserpassword). Every reply code goes to the view.
 */
public class PasswordPresenter extends BasePresenter {
    private PasswordView view;

    public PasswordPresenter(PasswordView view) {
        this.view = view;
    }

    public void setPassword(String password) {
        // The password is sent exactly as given; nothing here checks its length or that it is
        // digits.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .setSignPassword("student", SpUtils.getString(SpUtils.USER_ID), password)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onSetPwdResult(response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    public void verifyPassword(String password) {
        // The raw Response cast lets the reply be passed to the view's Response<EmptyBean>
        // parameter as an unchecked conversion.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignaturePwdModel.class)
                .setSignaturePwd("student", SpUtils.getString(SpUtils.USER_ID), password)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onVerifyPwdResult((Response) response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }
}
