/*
 * Sends a password change to the server and tells its view whether it succeeded. The request
 * carries the old password, the new one, its repetition and an authorization value. The
 * subscription is kept in the inherited compositeDisposable alongside any others the presenter
 * holds.
 */
package com.xc.student.presenter;

import com.xc.student.view.UpdatePwdView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.UpdatePwdModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import io.reactivex.disposables.Disposable;

public class UpdatePwdPresenter extends BasePresenter {
    private UpdatePwdView view;

    public UpdatePwdPresenter(UpdatePwdView logView) {
        this.view = logView;
    }

    //修改密码
    public void updatePassword(String oldPwd, String newPwd, String rePwd, String authorization) {
        Disposable subscribe = NetWorkManager.getInstance()
                .getRestAPI(UpdatePwdModel.class)
                .updatePwd(oldPwd, newPwd, rePwd, authorization)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
            onResponse(response);
        }, throwable -> {
            onError(throwable);
        });
        compositeDisposable.add(subscribe);
    }

    private void onResponse(Response response) throws Exception {
        // Only code "0" counts as success, and every other code is passed with its message to
        // getNetFail(String, String). Transport or parsing errors, and anything thrown here, go to
        // getNetFail(Throwable) through onError.
        if (response.getCode().equals("0")) {
            view.onUpdateSuccess(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void onError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);


    }
}
