/*
 * Retrofit declaration of one GET call that sends roleType and userId as query parameters and
 * emits the parsed reply through an RxJava Observable.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.MineSignatureResponse;
import com.xc.student.network.response.Response;

/**
 * Because the annotation holds an absolute URL, Retrofit sends this call there and ignores any
 * configured base URL.
 */
public interface MineSignatureModel {
    // 签名详情请求接口
    @GET("http://evaluation.example:9002/czzp/eva/sign/get-one")
    Observable<Response<MineSignatureResponse>> getMineSignature(@Query("roleType") String roleType, @Query("userId") String userId);
}
