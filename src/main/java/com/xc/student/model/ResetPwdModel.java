/*
 * Changes a password by posting an AnswerQuestionRequest body; the path, method name and types are
 * identical to AnswerQuestionModel, so either interface issues the same request.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface ResetPwdModel {
    //修改密码
    @POST("http://evaluation.example:9002/czzp/userservice/user/modify-password-by-user")
    Observable<Response<CommonBean>> setAnswerQuestion(@Body AnswerQuestionRequest request);
}
