/*
 * Asks the server to check the current user, with no parameters, and reports to a VersionView.
 * loadTqCheckUser builds the call through NetWorkManager and applies the shared transformers.
 * Results go to handleResponse or handleError, and the subscription joins compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.VersionView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.CheckUserTqModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 校验Tq用户
 */
public class CheckUserTqPresenter extends BasePresenter {

    /**
     * Although typed as VersionView, this view receives onCheckUserTq as well as the failure
     * callbacks.
     */
    private VersionView view;

    public CheckUserTqPresenter(VersionView view) {
        this.view = view;
    }


    /**
     * 校验Tq用户的网络接口
     */
    public void loadTqCheckUser() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CheckUserTqModel.class)
                .getTqCheckUser()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // The full Response is handed over on code "0", leaving the view to read its data.
            view.onCheckUserTq(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Errors with no server response go to the one-argument getNetFail.
        view.getNetFail(throwable);
    }
}
