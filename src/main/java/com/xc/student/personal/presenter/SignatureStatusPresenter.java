/*
 * Asks the server for the student's signature set-up state and hands the whole reply, code
 * included, to a PublicityView. The view must therefore tell success from failure itself. The
 * request takes no arguments, and its subscription joins the inherited compositeDisposable.
 */
package com.xc.student.personal.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.SignatureStatusModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.view.PublicityView;
import com.xc.student.presenter.RxSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Loads whether the student has a signature password and picture; every reply code goes to the
 * view.
 */
public class SignatureStatusPresenter extends BasePresenter {
    private PublicityView view;

    public SignatureStatusPresenter(PublicityView view) {
        this.view = view;
    }

    public void getSignatureStatus() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignatureStatusModel.class).getSignatureStatus()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onSignatureStatus(response), e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }
}
