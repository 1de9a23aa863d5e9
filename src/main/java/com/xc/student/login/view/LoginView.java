package com.xc.student.login.view;

import com.xc.student.login.bean.LoginBean;
import com.xc.student.network.response.Response;

/**
 * Sign-in: the login reply whatever its code (the screen tells "0", "10005" and the rest apart),
 * or the failure of the call itself.
 */
public interface LoginView {

    /**
     * Called for every code. On "0", preferences were written before this call when user/info
     * succeeded.
     */
    void onLoginResponse(Response<LoginBean> response);

    void onRequestError(Throwable throwable);
}
