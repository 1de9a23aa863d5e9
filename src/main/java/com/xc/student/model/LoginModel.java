/*
 * Logs a user in with role type, account and password, all sent as query parameters of a POST that
 * returns a LoginBean, and logs out.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.network.response.Response;

public interface LoginModel {
    // 登陆请求接口
    @POST("http://evaluation.example:9002/czzp/userservice/user/login")
    Observable<Response<LoginBean>> login(@Query("roleType") String roleType,
                                  @Query("account") String account,
                                  @Query("password") String password);

    /**
     * Logout sends no parameters or body and replies with a CommonBean.
     */
    @POST("http://evaluation.example:9002/czzp/userservice/user/logout")
    Observable<Response<CommonBean>> logout();
}
