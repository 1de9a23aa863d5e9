/*
 * Sends a single request for the evaluation's commit flag and reports the result to the view. Code
 * "0" gives setCommitEnabled, any other code gets getNetFail with code and message, and a failed
 * call gets getNetFail with the throwable. The subscription is added to the presenter's
 * compositeDisposable.
 */
package com.xc.student.inputinfo.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.inputinfo.callback.InputInfoPageCallback;
import com.xc.student.model.InputInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;

import io.reactivex.disposables.Disposable;

/**
 * Asks whether the evaluation may be committed now (its filling period is open).
 */
public class InputInfoLoader extends BasePresenter {
    private InputInfoPageCallback view;

    public InputInfoLoader(InputInfoPageCallback view) {
        this.view = view;
    }

    public void load(String evaId) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(InputInfoModel.class).getCommitEnabled(evaId)
                .compose(ResponseTransformer.<Response<Boolean>>handleResult())
                .compose(RxSchedulers.<Response<Boolean>>applySchedulers())
                .subscribe(response -> {
                    // The server's success code is the string "0"; anything else, null included,
                    // goes to the failure branch.
                    if ("0".equals(response.getCode())) {
                        // Boolean.TRUE.equals turns null data into false instead of a
                        // NullPointerException from unboxing.
                        view.setCommitEnabled(Boolean.TRUE.equals(response.getData()));
                    } else {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> view.getNetFail(e));
        // Kept in compositeDisposable, so disposing that container cancels a pending request and
        // no callback reaches the view.
        compositeDisposable.add(disposable);
    }
}
