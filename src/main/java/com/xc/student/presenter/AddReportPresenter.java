/*
 * Sends a class report sign-up request to the server and hands the outcome to an AddReportView.
 * addReport builds the call through NetWorkManager's AddReportModel API and applies the shared
 * result and scheduler transformers. It routes success to handleResponse and errors to
 * handleError, and keeps the subscription in the base class's compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.AddReportView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.model.AddReportModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 添加班级报到签署的presenter
 */
public class AddReportPresenter extends BasePresenter {

    /**
     * Receives every callback; set once in the constructor.
     */
    private AddReportView view;

    public AddReportPresenter(AddReportView view) {
        this.view = view;
    }

    /**
     * 添加班级报道签署的网络接口
     */
    public void addReport(ComponentDetailRequest componentDetailRequest) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(AddReportModel.class)
                .addReportSign(componentDetailRequest)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        // Registering the subscription lets the base presenter's container dispose it together
        // with any other pending request.
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        // Code "0" is success; any other code is forwarded with the server message, including
        // null, since the literal is the receiver.
        if ("0".equals(response.getCode())) {
            view.onReportSubmitted(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Transport or parsing failures take the single-argument getNetFail, separate from the
        // code/message form used when the server rejects the request.
        view.getNetFail(throwable);
    }

}
