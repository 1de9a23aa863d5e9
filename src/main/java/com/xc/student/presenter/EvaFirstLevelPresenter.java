package com.xc.student.presenter;

import a.a.c.c_2;

import com.xc.student.view.CheckoutView2;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.EvaFristLevelModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

/**
 * Loads and deletes first-level evaluation items for a CheckoutView2. Subscriptions are added to
 * disposables so that BasePresenter can manage them.
 */
public class EvaFirstLevelPresenter extends BasePresenter {
    private CheckoutView2 view;

    public EvaFirstLevelPresenter(CheckoutView2 view) {
        this.view = view;
    }

    public void loadFirstLevel(int studentid) {
        c_2 disposable = NetWorkManager.getInstance().getRestAPI(EvaFristLevelModel .class).getEvaFristLevel(studentid)
                .a(ResponseTransformer.handleResult())
                .a(RxSchedulers.applySchedulers())
                .b(response -> handleLoadResult(response), e -> handleLoadError(e));
        disposables.a(disposable);
    }

    private void handleLoadResult(Response response) throws Exception {
        // Only code "0" counts as success. A null code throws, and that exception reaches the
        // error consumer.
        if (response.getCode().equals("0")) {
            if (response.getData() != null) {
                view.onFirstLevelLoaded(response);
            }else {
                view.getNetFail(response.getMsg());
            }
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleLoadError(Throwable e) throws Exception {
        view.getNetFail(e);
    }

    /**
     * The type and consultid are passed to the delete call unchanged. The reply is checked only
     * for code "0", and data is not required.
     */
    public void deleteFirstLevel(int type, String consultid) {
        c_2 disposable = NetWorkManager.getInstance().getRestAPI(EvaFristLevelModel .class).getDeleteEvaFristLevel(type,consultid)
                .a(ResponseTransformer.handleResult())
                .a(RxSchedulers.applySchedulers())
                .b(response -> handleDeleteResult(response), e -> handleDeleteError(e));
        disposables.a(disposable);
    }

    private void handleDeleteResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onFirstLevelDeleted(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleDeleteError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
