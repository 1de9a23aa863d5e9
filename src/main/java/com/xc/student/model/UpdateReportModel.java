/*
 * Resubmits an edited evaluation report by posting a ComponentDetailRequest body, the same request
 * type that AddReportModel posts to its submit path.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.network.response.Response;

public interface UpdateReportModel {
    // 从新提交评价报告
    @POST("http://evaluation.example:9002/czzp/manage/fillin/edit")
    Observable<Response<CommonBean>> editReportSign(@Body ComponentDetailRequest request);
}
