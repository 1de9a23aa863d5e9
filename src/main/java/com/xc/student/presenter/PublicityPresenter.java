package com.xc.student.presenter;

import a.a.c.c_2;

import com.xc.student.view.DataPublicityView2;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.PublicityModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

/**
 * Loads the evaluation student tree for one consultID. A null code in the reply is treated as a
 * failure rather than throwing.
 */
public class PublicityPresenter extends BasePresenter {
    private DataPublicityView2 view;

    public PublicityPresenter(DataPublicityView2 view) {
        this.view = view;
    }

    public void loadStudentTree(String consultID) {
        c_2 disposable = NetWorkManager.getInstance()
                .getRestAPI(PublicityModel.class).getEvaStudentTree(consultID)
                .a(ResponseTransformer.handleResult())
                .a(RxSchedulers.applySchedulers())
                .b(response -> handleTreeResult(response),
                        e -> handleTreeError(e));
        disposables.a(disposable);
    }

    private void handleTreeResult(Response response) throws Exception {
        // The literal comes first, so a missing code is handled without a NullPointerException.
        if ("0".equals(response.getCode())) {
            view.onStudentTreeLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleTreeError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
