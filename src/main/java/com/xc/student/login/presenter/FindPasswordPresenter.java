/*
 * Asks the server for the parent phone bound to a student account and reports the outcome to a
 * FindPasswordView. queryBindPhone builds the call with role type "student", passes it through
 * ResponseTransformer and RxSchedulers, and keeps the subscription in the inherited
 * compositeDisposable. handlePhoneResult sends a "0" reply to onPhoneBound and any other code with
 * its message to handleError, while transport failures reach onRequestError.
 */
package com.xc.student.login.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.login.view.FindPasswordView;
import com.xc.student.model.PasswordModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

/**
 * Looks up the parent phone bound to an account.
 */
public class FindPasswordPresenter extends BasePresenter {
    private FindPasswordView view;

    public FindPasswordPresenter(FindPasswordView view) {
        this.view = view;
    }

    public void queryBindPhone(String account) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(PasswordModel.class)
                .getBindPhone("student", account)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handlePhoneResult(response), e -> view.onRequestError(e));
        compositeDisposable.add(disposable);
    }

    private void handlePhoneResult(Response<String> response) {
        // The data is passed on unchanged, so an empty phone in a "0" reply reaches onPhoneBound
        // as "" and is not treated as an error.
        if ("0".equals(response.getCode())) {
            view.onPhoneBound(response.getData());
        } else {
            view.handleError(response.getCode(), response.getMsg());
        }
    }
}
