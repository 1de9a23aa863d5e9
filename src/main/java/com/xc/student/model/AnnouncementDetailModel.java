/*
 * Fetches one notice by id for a given role and user. The id is placed into the URL path, where
 * Retrofit percent-encodes it by default, while roleType and userId travel as query parameters.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.xc.student.bean.AnnouncementDetailBean;
import com.xc.student.network.response.Response;

public interface AnnouncementDetailModel {
    // 获取公告详情
    @GET("http://evaluation.example:9002/czzp/notice/{id}")
    Observable<Response<AnnouncementDetailBean>> getAnnouncementDetail(@Path("id") String id,
                                                               @Query("roleType") String roleType,
                                                               @Query("userId") String userId);
}
