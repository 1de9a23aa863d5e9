/*
 * Loads the list of password questions and submits the user's answers, each through its own
 * request to SetQuestionModel. Both share one pattern: ResponseTransformer.handleResult,
 * RxSchedulers.applySchedulers, and a disposable in the inherited compositeDisposable. Code "0"
 * calls the matching SetQuestionView callback. Other codes call getNetFail with code and message,
 * and stream errors call getNetFail with the Throwable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.bean.UserQuestionAnswerRequest;
import com.xc.student.view.SetQuestionView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.SetQuestionModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class SetQuestionPresenter extends BasePresenter {
    private SetQuestionView view;

    public SetQuestionPresenter(SetQuestionView view) {
        this.view = view;
    }

    public void submitAnswers(UserQuestionAnswerRequest userQuestionAnswerRequest) {
        // Sends the UserQuestionAnswerRequest unchanged. Success reports onAnswersSubmitted with
        // the full response, not a parsed result.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SetQuestionModel.class).setQuestionAnswer(userQuestionAnswerRequest)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleSubmitResult(response), e -> handleSubmitError(e));
        compositeDisposable.add(disposable);
    }

    private void handleSubmitResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onAnswersSubmitted(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleSubmitError(Throwable e) throws Exception {
        view.getNetFail(e);
    }

    public void loadPwdQuestions() {
        // This subscription is separate from submitAnswers and nothing here orders the two. A view
        // that needs the questions before submitting must wait for onPwdQuestionsLoaded itself.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SetQuestionModel.class).getpwdquestions()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handlePwdQuestionsResult(response), e -> handlePwdQuestionsError(e));
        compositeDisposable.add(disposable);
    }
    private void handlePwdQuestionsResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onPwdQuestionsLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handlePwdQuestionsError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
