/*
 * Fetches the evaluation student tree for one consult id and passes it to
 * DataPublicityView2.onPublicityLoaded when the code is "0". Other codes give getNetFail with code
 * and message, and stream errors give getNetFail with the Throwable. The disposable is kept in the
 * inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.DataPublicityView2;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.PublicityModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class PublicityPresenter extends BasePresenter {
    private DataPublicityView2 view;

    public PublicityPresenter(DataPublicityView2 view) {
        this.view = view;
    }

    public void loadStudentTree(String consultID) {
        Disposable disposable = NetWorkManager.getInstance()
                .getRestAPI(PublicityModel.class).getEvaStudentTree(consultID)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleTreeResult(response),
                        e -> handleTreeError(e));
        compositeDisposable.add(disposable);
    }

    private void handleTreeResult(Response response) throws Exception {
        // A null code is handled here, because the literal is the receiver of equals. It is
        // reported through the code-and-message failure path.
        if ("0".equals(response.getCode())) {
            view.onPublicityLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleTreeError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
