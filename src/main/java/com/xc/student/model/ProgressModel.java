/*
 * Fetches the fill-in progress of controls through a parameterless GET returning a
 * NodeProgressResponse.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;

import com.xc.student.bean.NodeProgressResponse;
import com.xc.student.network.response.Response;

public interface ProgressModel {
    // 获取控件进度
    @GET("http://evaluation.example:9002/czzp/manage/fillin/getProgress")
    Observable<Response<NodeProgressResponse>> getCompProgress();
}
