/*
 * Supports security-question setup: a parameterless GET lists the available QuestionBean entries,
 * and a POST sends a UserQuestionAnswerRequest body with the chosen questions and answers,
 * replying with a CommonBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.QuestionBean;
import com.xc.student.bean.UserQuestionAnswerRequest;
import com.xc.student.network.response.Response;

import java.util.List;

public interface SetQuestionModel {

    //获取安全问题列表
    @GET("http://evaluation.example:9002/czzp/userservice/user/getpwdquestions")
    Observable<Response<List<QuestionBean>>> getpwdquestions();

    //设置安全问题和答案
    @POST("http://evaluation.example:9002/czzp/userservice/user/pwdquestionsetting")
    Observable<Response<CommonBean>> setQuestionAnswer(@Body UserQuestionAnswerRequest request);
}
