/*
 * Sends a new login password for a student account together with an SMS code and reports the
 * outcome to a NewLoginPwdView. resetPassword and updatePassword share the request built by modify
 * and differ only in which success callback a "0" reply triggers, so one screen can use it for the
 * forgotten password and another for account security. Other codes go to handleError, transport
 * failures to onRequestError, and each subscription is kept in the inherited compositeDisposable.
 */
package com.xc.student.login.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.bean.EmptyBean;
import com.xc.student.login.view.NewLoginPwdView;
import com.xc.student.model.PasswordModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

import io.reactivex.Observable;

/**
 * Sets a new login password for an account once its bound phone has passed the SMS code
 * (user/modify-password-by-code; an empty code stands for the code already checked).
 */
public class NewLoginPwdPresenter extends BasePresenter {
    private NewLoginPwdView view;

    public NewLoginPwdPresenter(NewLoginPwdView view) {
        this.view = view;
    }

    /** Forgotten password: reports onResetSuccess. */
    public void resetPassword(String account, String smsCode, String newPassword) {
        // onResetSuccess has an empty default in the view, so a screen that only overrides
        // onUpdateSuccess sees nothing when this succeeds.
        Disposable disposable = modify(account, smsCode, newPassword)
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        view.onResetSuccess();
                    } else {
                        view.handleError(response.getCode(), response.getMsg());
                    }
                }, e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    /** Account security: reports onUpdateSuccess. */
    public void updatePassword(String account, String smsCode, String newPassword) {
        Disposable disposable = modify(account, smsCode, newPassword)
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        view.onUpdateSuccess();
                    } else {
                        view.handleError(response.getCode(), response.getMsg());
                    }
                }, e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    /**
     * Builds the request without starting it; the Retrofit observable is cold, so the call is sent
     * only when a caller subscribes, and again on each subscribe. The role type is always
     * "student".
     */
    private Observable<Response<EmptyBean>> modify(String account, String smsCode, String newPassword) {
        return NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .modifyPasswordByCode("student", account, smsCode, newPassword)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers());
    }
}
