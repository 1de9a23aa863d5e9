/*
 * Changes a student's password by sending the user id with the old and the new password through
 * UpdatePwdModel.updatePwd with role type "student". The reply passes ResponseTransformer and
 * RxSchedulers; handleResetResult sends a "0" code to onResetRequested and any other code with its
 * message to handleError, while transport failures reach onRequestError. The subscription is kept
 * in the inherited compositeDisposable.
 */
package com.xc.student.login.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.login.view.ResetPwdView;
import com.xc.student.model.UpdatePwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

/**
 * Changes the password of a user by its old password (usercenter/modify-password-by-oldpassword);
 * the first-login change runs it before the user is logged in.
 */
public class ResetPwdPresenter extends BasePresenter {
    private ResetPwdView view;

    public ResetPwdPresenter(ResetPwdView view) {
        this.view = view;
    }

    public void resetPassword(String userId, String oldPassword, String newPassword) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UpdatePwdModel.class)
                .updatePwd("student", userId, oldPassword, newPassword)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleResetResult(response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    /**
     * The raw Response type is enough here because the payload is never read; only the code and
     * the message are used.
     */
    private void handleResetResult(Response response) {
        if ("0".equals(response.getCode())) {
            view.onResetRequested();
        } else {
            view.handleError(response.getCode(), response.getMsg());
        }
    }
}
