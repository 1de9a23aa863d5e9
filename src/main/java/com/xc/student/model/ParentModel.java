/*
 * Retrofit endpoints for the parents linked to a user: one lists them, the other posts an
 * invitation with a mobile number and a name. Both take roleType and userId as query parameters
 * and use absolute URLs, so the base URL Retrofit was built with does not apply to them.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;
import com.xc.student.personal.bean.ParentListBean;

import java.util.List;

public interface ParentModel {
    // 家长列表
    @GET("http://evaluation.example:9002/czzp/userservice/parent/list")
    Observable<Response<List<ParentListBean>>> getParentList(@Query("roleType") String roleType, @Query("userId") String userId);

    // 邀请家长
    @POST("http://evaluation.example:9002/czzp/userservice/parent/invite")
    Observable<Response<CommonBean>> inviteParent(@Query("roleType") String roleType, @Query("userId") String userId,
                                                  @Query("mobile") String mobile, @Query("name") String name);
}
