/*
 * Loads two things for a MyPublicityView: the current evaluation stage, and the student's sign and
 * summary status. Both requests run through the result transformer and the io/main schedulers, and
 * both join the inherited compositeDisposable. Code "0" feeds the view; other codes and thrown
 * errors go to getNetFail.
 */
package com.xc.student.publicity.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.CurrentStageModel;
import com.xc.student.model.SignatureStatusModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.publicity.view.MyPublicityView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The publicity host's stage (manage/stage/get-current-stage) and the logged-in student's sign
 * and summary state (eva/sign/get-student-sign-detail). The server knows one evaluation and the
 * student from the login, so evaId and studentId select nothing.
 */
public class PublicityPresenter extends BasePresenter {
    private MyPublicityView view;

    public PublicityPresenter(MyPublicityView view) {
        this.view = view;
    }

    /**
     * The single current stage is wrapped in a list so that it fits the view's onStageList. A code
     * "0" reply with data gives a one-element list, and one with null data gives an empty list.
     */
    public void getStageList(String evaId) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CurrentStageModel.class).getCurrentStage()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        List<String> stages = new ArrayList<>();
                        if (response.getData() != null) {
                            // If getEvaStage answers null, the list holds one null entry rather
                            // than being empty.
                            stages.add(response.getData().getEvaStage());
                        }
                        view.onStageList(stages);
                    } else {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }

    public void getPublicityStatus(String studentId, String evaId) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignatureStatusModel.class).getPublicityStatus()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    if ("0".equals(response.getCode())) {
                        // The data is passed on as received, so the view may get null on a code
                        // "0" reply.
                        view.onPublicityStatus(response.getData());
                    } else {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }
}
