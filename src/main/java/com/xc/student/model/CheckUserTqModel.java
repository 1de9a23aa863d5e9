/*
 * Checks the current user with a parameterless GET whose reply payload is a plain String.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;

import com.xc.student.network.response.Response;

public interface CheckUserTqModel {
    //校验当前用户
    @GET("http://evaluation.example:9002/czzp/manage/tq/checkUser")
    Observable<Response<String>> getTqCheckUser();
}
