/*
 * Requests the signature detail without parameters and passes the response to SignDetailView on
 * code "0". Other codes report code and message through getNetFail, and stream errors report the
 * Throwable. The request's disposable joins the inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.SignDetailView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.SignDetailModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

/**
 * 获得电子签名
 */
public class SignDetailPresenter extends BasePresenter {
    private SignDetailView view;

    public SignDetailPresenter(SignDetailView view) {
        this.view = view;
    }

    public void loadSignDetail() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignDetailModel.class).getSignDetail()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleDetailResult(response), e -> handleDetailError(e));
        compositeDisposable.add(disposable);
    }

    private void handleDetailResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // Success is delivered through onPublicityStatusLoaded with the full response. No
            // field of the data is checked first.
            view.onPublicityStatusLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleDetailError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
