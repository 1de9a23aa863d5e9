/*
 * Sends the app version and model code to the version-check API and reports to a StudentDataView.
 * checkVersion2 builds the call through NetWorkManager and applies the shared result and scheduler
 * transformers. The outcome goes to handleResponse or handleError, and the subscription is stored
 * in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.StudentDataView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.CheckVersionModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 版本升级的Presenter
 */
public class CheckVersionPresenter extends BasePresenter {

    private StudentDataView view;

    public CheckVersionPresenter(StudentDataView view) {
        this.view = view;
    }


    /**
     * 检测版本升级
     */
    public void checkVersion2(String version,String modelCode ) {
        // version and modelCode go to checkVersion in that order, unchanged.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CheckVersionModel.class)
                .checkVersion(version,modelCode)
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
            // On code "0" the view receives the whole Response rather than just its data.
            view.onCheckVersion(response);
        } else {
            // Any other code goes to the view with the server's message.
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Errors raised before a server response arrives reach the view as a Throwable.
        view.getNetFail(throwable);
    }
}
