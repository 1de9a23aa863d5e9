/*
 * Loads the current sign-up progress and reports it to a CheckoutView. loadProgress takes no
 * arguments, builds the getProgress call through NetWorkManager and applies the shared result and
 * scheduler transformers. The outcome goes to handleResponse or handleError, and the subscription
 * is kept in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.CheckoutView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.CheckoutProgressModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 报名进度的Presenter
 */
public class CheckoutProgressPresenter extends BasePresenter {

    private CheckoutView view;

    public CheckoutProgressPresenter(CheckoutView view) {
        this.view = view;
    }

    /**
     * 报名进度的网络接口
     */
    public void loadProgress() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CheckoutProgressModel.class)
                .getProgress()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        // Kept so the base presenter can dispose the request later.
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // Code "0" passes the whole Response to onCheckoutProgressLoaded.
            view.onCheckoutProgressLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Failures that occur before a server response arrives use the single-argument getNetFail.
        view.getNetFail(throwable);
    }
}
