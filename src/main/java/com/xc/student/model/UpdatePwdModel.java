/*
 * Changes a password given the old one: roleType, userId, oldPassword and newPassword are all sent
 * as query parameters on a POST, and a null String argument drops its parameter from the query.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface UpdatePwdModel {
    // 修改密码请求接口
    @POST("http://evaluation.example:9002/czzp/userservice/usercenter/modify-password-by-oldpassword")
    Observable<Response<CommonBean>> updatePwd(@Query("roleType") String roleType,
                                       @Query("userId") String userId,
                                       @Query("oldPassword") String oldPassword,
                                       @Query("newPassword") String newPassword);
}
