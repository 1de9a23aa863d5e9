/*
 * Fetches review progress with a parameterless GET; the payload is a List of CheckoutProgressBean
 * rather than a single object.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;

import com.xc.student.bean.CheckoutProgressBean;
import com.xc.student.network.response.Response;

import java.util.List;

public interface CheckoutProgressModel {
    //审核进度
    @GET("http://evaluation.example:9002/czzp/manage/review/getProgress")
    Observable<Response<List<CheckoutProgressBean>>> getProgress();
}
