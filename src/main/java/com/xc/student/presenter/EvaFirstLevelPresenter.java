/*
 * Fetches a student's first-level evaluation entries and deletes one of them, passing each result
 * to a CheckoutView2. Both requests follow the same chain: the NetWorkManager REST call,
 * ResponseTransformer.handleResult, RxSchedulers.applySchedulers, and then a subscriber whose
 * disposable joins the inherited compositeDisposable. A code of "0" counts as success. Any other
 * code sends the code and message to getNetFail, and a stream error sends the Throwable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.CheckoutView2;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.EvaFristLevelModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class EvaFirstLevelPresenter extends BasePresenter {
    private CheckoutView2 view;

    public EvaFirstLevelPresenter(CheckoutView2 view) {
        this.view = view;
    }

    public void loadFirstLevel(int studentid) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(EvaFristLevelModel .class).getEvaFristLevel(studentid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleLoadResult(response), e -> handleLoadError(e));
        compositeDisposable.add(disposable);
    }

    private void handleLoadResult(Response response) throws Exception {
        // Success needs both code "0" and non-null data. A "0" response with null data goes to the
        // message-only getNetFail overload, so onLevelsLoaded never receives an empty success.
        if (response.getCode().equals("0")) {
            if (response.getData() != null) {
                view.onLevelsLoaded(response);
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

    public void deleteFirstLevel(int type, String consultid) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(EvaFristLevelModel .class).getDeleteEvaFristLevel(type,consultid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleDeleteResult(response), e -> handleDeleteError(e));
        compositeDisposable.add(disposable);
    }

    private void handleDeleteResult(Response response) throws Exception {
        // Unlike loading, deletion does not look at the data, so a "0" response with null data
        // still reaches onDeleteDone.
        if (response.getCode().equals("0")) {
            view.onDeleteDone(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleDeleteError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
