/*
 * Sends a username and ID-card number to the verification endpoint through the network manager's
 * REST API. The reply runs through the result and scheduler transformers and comes back to one of
 * two handlers. A reply with code "0" goes to the view's question display. Any other code, and any
 * stream error, goes to the view's failure callbacks.
 */
package com.xc.student.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.AccountVerificationModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.view.AccountVerificationView;

import io.reactivex.disposables.Disposable;

public class AccountVerificationPresenter extends BasePresenter{
    private AccountVerificationView view;

    public AccountVerificationPresenter(AccountVerificationView view) {
        this.view = view;
    }

    public void requestVerification(String username, String idcard) {
        Disposable disposable= NetWorkManager.getInstance().getRestAPI(AccountVerificationModel.class)
                .getVerification(username,idcard)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers()).subscribe(this::handleVerificationResponse,this::handleVerificationError);
        // Keeps the subscription in the inherited compositeDisposable alongside the presenter's
        // other requests.
        compositeDisposable.add(disposable);

    }

    private void handleVerificationError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    private void handleVerificationResponse(Response response) throws Exception {
        // The code is compared as the string "0", so a reply carrying code "1" goes to getNetFail
        // together with its message.
        if (response.getCode().equals("0")) {
            view.showQuestions(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }
}
