/*
 * Fetches one page of classmates in a class given by classesId; curPage and pageSize are sent as
 * decimal query values, so page 1 of 20 gives curPage=1&pageSize=20.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.ClassmateListBean;
import com.xc.student.network.response.Response;

public interface ClassmateModel {

    // 学生的同学列表
    @GET("http://evaluation.example:9002/czzp/userservice/student/query-classmate-list")
    Observable<Response<ClassmateListBean>> getClassmates(@Query("curPage") int curPage,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("classesId") int classesId);
}
