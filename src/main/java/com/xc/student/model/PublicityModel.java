/*
 * Fetches the first-level control tree of a publicised student, identified by the studentId query
 * value, as a PublicityResponseBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.PublicityResponseBean;
import com.xc.student.network.response.Response;

public interface PublicityModel {
    //公示学生第一级控件树
    @GET("http://evaluation.example:9002/czzp/manage/fillin/getEvaStudentTree")
    Observable<Response<PublicityResponseBean>> getEvaStudentTree(@Query("studentId") String studentId);
}
