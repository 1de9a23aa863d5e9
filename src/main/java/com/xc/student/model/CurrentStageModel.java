/*
 * Asks which stage the evaluation report is in, via a parameterless GET returning a
 * CurrentStageBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;

import com.xc.student.bean.CurrentStageBean;
import com.xc.student.network.response.Response;

public interface CurrentStageModel {
    //评价报告当前阶段
    @GET("http://evaluation.example:9002/czzp/manage/stage/get-current-stage")
    Observable<Response<CurrentStageBean>> getCurrentStage();
}
