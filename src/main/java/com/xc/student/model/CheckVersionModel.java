/*
 * Asks for version information by GET, passing versionType and appType as query parameters and
 * getting a CheckVersionBean back inside Response.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.CheckVersionBean;
import com.xc.student.network.response.Response;

public interface CheckVersionModel {
    @GET("http://evaluation.example:9002/czzp/version/check-version")
    Observable<Response<CheckVersionBean>> checkVersion(@Query("versionType") String versionType,
                                                @Query("appType") String appType);
}
