/*
 * Requests the signature record for a role type and user id and passes it to
 * MineSignatureView.onSignatureLoaded when the code is "0". Other codes go to getNetFail with code
 * and message. Transport or transformer errors go to getNetFail with the Throwable. The
 * subscription is kept in the inherited compositeDisposable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.MineSignatureView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.MineSignatureModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

public class MineSignaturePresenter extends BasePresenter {
    private MineSignatureView view;

    public MineSignaturePresenter(MineSignatureView view) {
        this.view = view;
    }

    public void loadSignature(String roleType, String userId) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(MineSignatureModel.class).getMineSignature(roleType,userId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleSignatureResult(response), e -> handleSignatureError(e));
        compositeDisposable.add(disposable);
    }

    private void handleSignatureResult(Response response) throws Exception {
        // Only the code is checked, so a success may carry null data.
        if (response.getCode().equals("0")) {
            view.onSignatureLoaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleSignatureError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
