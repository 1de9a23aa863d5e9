/*
 * Loads the templates for one report id from the server and passes them to its view, or passes a
 * failure to getNetFail. The subscription is added to the inherited compositeDisposable, so it
 * ends when the presenter's disposables are cleared or disposed.
 */
package com.xc.student.presenter;

import com.xc.student.view.TemplateView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.TemplateModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import io.reactivex.disposables.Disposable;

public class TemplatePresenter extends BasePresenter {
    private TemplateView view;

    public TemplatePresenter(TemplateView templateView) {
        this.view = templateView;
    }

    public void loadTemplates(int reportId) {
        Disposable subscribe = NetWorkManager.getInstance()
                .getRestAPI(TemplateModel.class)
                .getTemplates(reportId)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(response -> {
                    onResponse(response);
                }, throwable -> {
                    onError(throwable);
                });
        compositeDisposable.add(subscribe);
    }

    /**
     * Declared to throw because RxJava 2 consumer lambdas may throw. If this method throws, for
     * example with a NullPointerException from calling equals on a null code, RxJava calls the
     * error lambda, which lands in onError.
     */
    private void onResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onTemplatesLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    /**
     * Hands the raw Throwable to the view's single-argument getNetFail, separate from the
     * code-and-message overload used for server rejections.
     */
    private void onError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }


}
