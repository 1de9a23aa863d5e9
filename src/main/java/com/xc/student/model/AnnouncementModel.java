/*
 * Fetches a page of received notices for a role, user and school, filtered by type and
 * lastDataTime.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.AnnouncementResponse;
import com.xc.student.network.response.Response;

/**
 * Ints and the long are written as decimal text, so curPage 2 and pageSize 10 add
 * curPage=2&pageSize=10 to the query; a null String argument drops that parameter entirely.
 */
public interface AnnouncementModel {
    // 获取公告列表
    @GET("http://evaluation.example:9002/czzp/notice/receive/list")
    Observable<Response<AnnouncementResponse>> getNoticeList(@Query("roleType") String roleType,
                                                     @Query("userId") String userId,
                                                     @Query("curPage") int curPage,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("schoolId") int schoolId,
                                                     @Query("lastDataTime") long lastDataTime,
                                                     @Query("type") String type);
}
