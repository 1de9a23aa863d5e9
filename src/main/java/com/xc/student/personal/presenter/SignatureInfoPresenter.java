/*
 * Requests the stored signature picture for the student id read from SpUtils under USER_ID, and
 * hands it to a SignatureView on the main thread. Code "0" delivers the data as received, which
 * may be null. Other codes and thrown errors go to the view's getNetFail overloads.
 */
package com.xc.student.personal.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.SignatureStatusModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.view.SignatureView;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.SpUtils;

import io.reactivex.disposables.Disposable;

/**
 * Loads the logged-in student's stored signature picture (eva/sign/get-one, as
 * MineSignaturePresenter).
 */
public class SignatureInfoPresenter extends BasePresenter {
    private SignatureView view;

    public SignatureInfoPresenter(SignatureView view) {
        this.view = view;
    }

    public void getSignatureInfo() {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignatureStatusModel.class)
                .getSignatureInfo("student", SpUtils.getString(SpUtils.USER_ID))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    // The constant comes first, so a null code falls into the failure branch
                    // instead of throwing.
                    if ("0".equals(response.getCode())) {
                        view.onSignatureInfo(response.getData());
                    } else {
                        view.getNetFail(response.getCode(), response.getMsg());
                    }
                }, e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }
}
