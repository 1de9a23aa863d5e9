/*
 * Loads one page of a class's classmate list for a DataPublicityView. loadClassmates sends the
 * class id, page index and page size through NetWorkManager's ClassmateModel API and applies the
 * shared transformers. The outcome goes to handleResponse or handleError, with the subscription
 * kept in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.DataPublicityView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.ClassmateModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 同学录的Presenter
 */
public class ClassmatePresenter extends BasePresenter {

    private DataPublicityView view;

    public ClassmatePresenter(DataPublicityView view) {
        this.view = view;
    }

    /**
     * 同学录的网络接口
     */
    public void loadClassmates(int comClassId, int pageIndex, int pageSize) {
        // Each call is a separate request, so loading several pages gives one callback per page.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(ClassmateModel.class)
                .getClassmates(comClassId, pageIndex, pageSize)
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
        // The literal comes first, so a null code falls to the failure branch instead of throwing.
        if ("0".equals(response.getCode())) {
            view.onClassmatesLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Transport errors reach the view as a Throwable, not as a code and message.
        view.getNetFail(throwable);
    }
}
