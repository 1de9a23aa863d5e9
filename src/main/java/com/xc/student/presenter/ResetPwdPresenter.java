package com.xc.student.presenter;

import a.a.c.c_2;

import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.view.ResetPwdView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.ResetPwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

/**
 * Submits the answers to the security questions. Success is only code "0". Any other code is
 * passed to the view together with its message.
 */
public class ResetPwdPresenter extends BasePresenter {
    private ResetPwdView view;

    public ResetPwdPresenter(ResetPwdView view) {
        this.view = view;
    }

    public void setAnswerQuestion2(AnswerQuestionRequest answerQuestionRequest) {
        c_2 disposable = NetWorkManager.getInstance().getRestAPI(ResetPwdModel.class).setAnswerQuestion(answerQuestionRequest)
                .a(ResponseTransformer.handleResult())
                .a(RxSchedulers.applySchedulers())
                .b(response -> handleAnswerResult(response), e -> handleAnswerError(e));
        // The subscription is kept in disposables so BasePresenter can release it.
        disposables.a(disposable);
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
