/*
 * Submits a security-question answer request and reports the result to ResetPwdView. Code "0"
 * calls onAnswerQuestionResult with the whole response. Other codes go to getNetFail with code and
 * message, and transport errors go to getNetFail with the Throwable. The subscription is held in
 * the inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.view.ResetPwdView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.ResetPwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class ResetPwdPresenter extends BasePresenter {
    private ResetPwdView view;

    public ResetPwdPresenter(ResetPwdView view) {
        this.view = view;
    }

    public void setAnswerQuestion2(AnswerQuestionRequest answerQuestionRequest) {
        // The AnswerQuestionRequest is sent exactly as given. This presenter does no validation on
        // it.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(ResetPwdModel.class).setAnswerQuestion(answerQuestionRequest)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleAnswerResult(response), e -> handleAnswerError(e));
        compositeDisposable.add(disposable);
    }

    private void handleAnswerResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onAnswerQuestionResult(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleAnswerError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
