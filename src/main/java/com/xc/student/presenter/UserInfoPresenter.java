/*
 * Fetches user info for a student detail id and a token and reports it to a LoginView.
 * loadUserInfo builds the getUserInfo call through NetWorkManager and applies the shared result
 * and scheduler transformers. The outcome goes to handleResponse or handleError, and the
 * subscription is kept in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.LoginView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.UserInfoModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

/**
 * 获取用户信息的presenter
 */
public class UserInfoPresenter extends BasePresenter {

    private LoginView view;

    public UserInfoPresenter(LoginView view) {
        this.view = view;
    }

    /**
     * 获取用户信息的网络接口
     */
    public void loadUserInfo(String comStuDetailId,String token) {
        // Both arguments go to getUserInfo in order; the token is passed as given, not read from
        // stored state here.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UserInfoModel.class)
                .getUserInfo(comStuDetailId,token)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            // Code "0" passes the whole Response to onUserInfoSuccess.
            view.onUserInfoSuccess(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Failures that occur before any server response use the single-argument getNetFail.
        view.getNetFail(throwable);
    }
}
