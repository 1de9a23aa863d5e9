package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.google.gson.JsonObject;
import com.xc.student.bean.UserInfoResponse;
import com.xc.student.network.response.Response;

/**
 * getUserInfo and getUserInfoJson call the same endpoint; getUserInfo maps the payload onto
 * UserInfoResponse instead of keeping the raw JsonObject.
 */
public interface UserInfoModel {

    // 个人信息详情请求接口
    @GET("http://evaluation.example:9002/czzp/userservice/user/info")
    Observable<Response<UserInfoResponse>> getUserInfo(@Query("roleType") String roleType, @Query("userId") String userId);

    // the same reply as it came, kept whole as the "userInfo" preference after login
    @GET("http://evaluation.example:9002/czzp/userservice/user/info")
    Observable<Response<JsonObject>> getUserInfoJson(@Query("roleType") String roleType, @Query("userId") String userId);
}
