/*
 * Fetches the student's signature detail through a parameterless GET whose payload is a
 * PublicityStatusBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;

import com.xc.student.bean.PublicityStatusBean;
import com.xc.student.network.response.Response;

public interface SignDetailModel {
    //获取学生签名详情
    @GET("http://evaluation.example:9002/czzp/eva/sign/get-student-sign-detail")
    Observable<Response<PublicityStatusBean>> getSignDetail();
}
