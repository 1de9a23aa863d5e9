/*
 * Submits a self-evaluation wrapped in a CommonRequestBean and reports the outcome to an
 * EditCommentView. submitSelfEvaluation builds the selfEvaluation call through NetWorkManager and
 * applies the shared result and scheduler transformers. Results go to handleResponse or
 * handleError, and the subscription joins compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.EditCommentView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.model.CommentModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 提交自我评价的Presenter
 */
public class CommentPresenter extends BasePresenter {

    private EditCommentView view;

    public CommentPresenter(EditCommentView view) {
        this.view = view;
    }

    /**
     * 提交自我评价的网络接口
     */
    public void submitSelfEvaluation(CommonRequestBean commonRequestBean) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CommentModel.class)
                .selfEvaluation(commonRequestBean)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        // Registered so it is disposed together with the presenter's other requests.
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        // Code "0" triggers onSaveSuccess; the literal is compared first, so a null code counts as
        // failure.
        if ("0".equals(response.getCode())) {
            view.onSaveSuccess(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Network or parsing errors reach the view as a Throwable.
        view.getNetFail(throwable);
    }
}
