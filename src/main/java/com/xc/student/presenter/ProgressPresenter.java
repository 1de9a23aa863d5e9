/*
 * Loads the completion progress, which takes no parameters, and passes it to
 * NodeProgressView.onNodeProgressLoaded on code "0". Any other code, or a stream error, goes to
 * the matching getNetFail overload. The subscription joins the inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.NodeProgressView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.ProgressModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class ProgressPresenter extends BasePresenter {
    private NodeProgressView view;

    public ProgressPresenter(NodeProgressView view) {
        this.view = view;
    }

    public void loadProgress() {
        Disposable disposable = NetWorkManager.getInstance()
                .getRestAPI(ProgressModel.class).getCompProgress()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleProgressResult(response),
                        e -> handleProgressError(e));
        compositeDisposable.add(disposable);
    }

    private void handleProgressResult(Response response) throws Exception {
        // The constant comes first, so a null code falls to the failure branch as getNetFail(null,
        // msg) instead of throwing.
        if ("0".equals(response.getCode())) {
            view.onNodeProgressLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleProgressError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
