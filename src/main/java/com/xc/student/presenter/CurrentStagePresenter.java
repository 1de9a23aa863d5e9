/*
 * Loads the current stage, with no arguments, and reports it to a StageView. loadCurrentStage
 * builds the call through NetWorkManager and applies the shared result and scheduler transformers.
 * The outcome goes to handleResponse or handleError, and the subscription is stored in
 * compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.StageView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.CurrentStageModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 当前阶段的Presenter
 */
public class CurrentStagePresenter extends BasePresenter {

    private StageView view;

    public CurrentStagePresenter(StageView view) {
        this.view = view;
    }

    /**
     * 当前阶段的网络接口
     */
    public void loadCurrentStage() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CurrentStageModel.class)
                .getCurrentStage()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        // Lets the base presenter dispose the request along with the others.
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // Success is code "0"; the whole Response goes to the view.
            view.onCurrentStage(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Errors with no server response use the one-argument callback.
        view.getNetFail(throwable);
    }
}
