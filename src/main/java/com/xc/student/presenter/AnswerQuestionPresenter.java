/*
 * Submits a student's answers as an AnswerQuestionRequest and reports the result to an
 * AnswerQuestionView. submitAnswer builds the call through NetWorkManager and applies the shared
 * result and scheduler transformers. The outcome goes to handleResponse or handleError, and the
 * subscription is kept in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.AnswerQuestionView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.model.AnswerQuestionModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class AnswerQuestionPresenter extends BasePresenter {

    private AnswerQuestionView view;

    public AnswerQuestionPresenter(AnswerQuestionView view) {
        this.view = view;
    }

    /**
     * 提交答案的网络接口
     */
    public void submitAnswer(AnswerQuestionRequest  answerQuestionRequest) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(AnswerQuestionModel.class)
                .setAnswerQuestion(answerQuestionRequest)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        // Stored so the base presenter can dispose the request with its other subscriptions.
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        // Success is code "0"; the whole Response, not just its data, goes to onAnswerSubmitted.
        if (response.getCode().equals("0")) {
            view.onAnswerSubmitted(response);
        } else {
            // Other codes send the server code and message to the failure callback.
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }
}
