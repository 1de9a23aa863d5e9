/*
 * Submits an evaluation report: the ComponentDetailRequest is sent as the POST body, and the reply
 * arrives as a Response of CommonBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.network.response.Response;

public interface AddReportModel {
    // 提交评价报告
    @POST("http://evaluation.example:9002/czzp/manage/fillin/fillIn")
    Observable<Response<CommonBean>> addReportSign(@Body ComponentDetailRequest request);
}
