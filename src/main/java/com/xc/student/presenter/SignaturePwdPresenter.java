/*
 * Sends a signature password, its repeat and an image code, and reports the outcome to
 * SignaturePwdView. Code "0" calls onSignaturePwdSet. Other codes go to getNetFail with code and
 * message, and stream errors go to getNetFail with the Throwable. The disposable is added to the
 * inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.SignaturePwdView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.SignaturePwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class SignaturePwdPresenter extends BasePresenter {
    private SignaturePwdView view;

    public SignaturePwdPresenter(SignaturePwdView view) {
        this.view = view;
    }

    public void setSignaturePwd2(String signpwd, String orsignpwd, String imgcode) {
        // The three strings go to the server unchanged. This code does not check whether signpwd
        // and orsignpwd match.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignaturePwdModel.class).setSignaturePwd(signpwd, orsignpwd, imgcode)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handlePwdResult(response), e -> handlePwdError(e));
        compositeDisposable.add(disposable);
    }
    private void handlePwdResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onSignaturePwdSet(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handlePwdError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
