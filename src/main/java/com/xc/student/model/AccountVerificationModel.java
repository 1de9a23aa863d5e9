/*
 * Declares one Retrofit call that checks an account for a role type, sending both as URL query
 * parameters on a POST and returning a UserQuestionResponse.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.UserQuestionResponse;
import com.xc.student.network.response.Response;

public interface AccountVerificationModel {
    // 账号校验
    @POST("http://evaluation.example:9002/czzp/userservice/user/checkuseraccount")
    Observable<Response<UserQuestionResponse>> getVerification(@Query("roleType") String roleType, @Query("account") String account);
}
