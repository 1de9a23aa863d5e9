package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.UserInfoResponse;
import com.xc.student.network.response.Response;

/**
 * Receives the stored information of the signed-in user.
 */
public interface LoginView extends NetFailCallback {

    /**
     * Receives the whole Response wrapper around the user info.
     */
    void onUserInfoSuccess(Response<UserInfoResponse> response);
}
