/*
 * Sends login and logout requests and passes their outcome to a FragmentCallback. Each request
 * goes through ResponseTransformer.handleResult and RxSchedulers.applySchedulers, and its
 * disposable joins the inherited compositeDisposable. A code of "0" is success. Other codes send
 * code and message to getNetFail, and stream errors send the Throwable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.view.FragmentCallback;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.LoginModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

/**
 * Login and logout both report success through the same onLogoutResponse callback, so the view
 * cannot tell them apart by the callback alone.
 */
public class LoginPresenter extends BasePresenter {
    private FragmentCallback view;

    public LoginPresenter(FragmentCallback view) {
        this.view = view;
    }


    public void login2(String userName, String userpwd, String requestHeaderid) {
        // The user name, password and header id go to LoginModel.login unchanged. Empty values are
        // not checked here.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(LoginModel.class).login(userName,userpwd,requestHeaderid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleLoginResult(response), e -> handleLoginError(e));
        compositeDisposable.add(disposable);
    }

    private void handleLoginResult(Response response) throws Exception {
        // A null code makes equals throw. RxJava's lambda subscriber routes that exception to
        // handleLoginError, so the view receives getNetFail with the NullPointerException.
        if (response.getCode().equals("0")) {
            view.onLogoutResponse(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleLoginError(Throwable e) throws Exception {
        view.getNetFail(e);
    }

    public void logout2() {
        // Logout sends no parameters from this presenter.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(LoginModel.class)
                .logout()
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleLogoutResult(response), e -> handleLogoutError(e));
        compositeDisposable.add(disposable);
    }

    private void handleLogoutResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {

            view.onLogoutResponse(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
    private void handleLogoutError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
