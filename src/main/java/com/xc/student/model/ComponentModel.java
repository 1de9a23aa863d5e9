/*
 * Loads the controls of one component by GET, sending componentId as a query parameter and
 * receiving a ComponentResponse inside Response.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.ComponentResponse;
import com.xc.student.network.response.Response;

public interface ComponentModel {

    // 根据ComponentId获取控件列表
    @GET("http://evaluation.example:9002/czzp/manage/component/getComponent")
    Observable<Response<ComponentResponse>> getControls(@Query("componentId") int componentId);
}
