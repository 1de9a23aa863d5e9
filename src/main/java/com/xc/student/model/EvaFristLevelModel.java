/*
 * Reads the first-level evaluation controls under a root and removes an already filled evaluation
 * item.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * The Java parameter rootId is sent under the query name rootID. Removal is a POST whose int and
 * String ids go in the query, not in the body.
 */
public interface EvaFristLevelModel {

    //获取第一级评价控件
    @GET("http://evaluation.example:9002/czzp/manage/fillin/getEva4FirstLevel")
    Observable<Response<List<EvaFristLevelReponse>>> getEvaFristLevel(@Query("rootID") int rootId);


    //删除已填写的评价项
    @POST("http://evaluation.example:9002/czzp/manage/fillin/remove")
    Observable<Response<CommonBean>> getDeleteEvaFristLevel(@Query("templateDetailId") int templateDetailId, @Query("evaStudentComponentId") String evaStudentComponentId);

}
