/*
 * Fetches the components for one control id and reports them to a ComponentLoadView. loadControls
 * builds the getControls call through NetWorkManager and applies the shared result and scheduler
 * transformers. The outcome goes to handleResponse or handleError, and the subscription is kept in
 * compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.ComponentLoadView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.ComponentModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 组件的Presenter
 */
public class ComponentPresenter extends BasePresenter {

    private ComponentLoadView view;

    public ComponentPresenter(ComponentLoadView view) {
        this.view = view;
    }

    /**
     * 查询组件的接口
     */
    public void loadControls(int controlId) {
        // controlId goes to getControls unchanged; each call is an independent request.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(ComponentModel.class)
                .getControls(controlId)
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
            // On code "0" the whole Response goes to onComponentsLoaded.
            view.onComponentsLoaded(response);
        } else {
            // Other codes forward the server's code and message.
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }
}
