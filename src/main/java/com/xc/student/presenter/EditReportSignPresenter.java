/*
 * Sends an updated signature component for a report to the server and reports the outcome to its
 * view. The request runs through the shared network chain: the REST model, then
 * ResponseTransformer.handleResult, then RxSchedulers.applySchedulers. Its subscription goes into
 * the presenter's inherited compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.EditReportSignView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.model.UpdateReportModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import io.reactivex.disposables.Disposable;

public class EditReportSignPresenter extends BasePresenter {
    private EditReportSignView view;

    public EditReportSignPresenter(EditReportSignView templateView) {
        view = templateView;
    }

    /**
     * 更新签名组件
     */
    public void editReportSign2(ComponentDetailRequest request) {
        Disposable subscribe = NetWorkManager.getInstance()
                .getRestAPI(UpdateReportModel.class)
                .editReportSign(request)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(response -> {
                    onResponse(response);
                }, throwable -> {
                    onError(throwable);
                });
        // Adding the subscription to the inherited composite lets the presenter's disposables end
        // the request together with any others it holds.
        compositeDisposable.add(subscribe);
    }


    /**
     * Only code "0" counts as success. Any other code, null included, goes to getNetFail with the
     * server's code and message. Putting "0" first keeps a null code from throwing.
     */
    private void onResponse(Response response) throws Exception {
        if ("0".equals(response.getCode())) {
            view.onReportUpdated(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    /**
     * Receives transport and parsing failures, and anything thrown in onResponse, since RxJava 2
     * routes an exception from the success lambda to the error lambda.
     */
    private void onError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

}
