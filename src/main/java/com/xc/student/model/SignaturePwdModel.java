/*
 * Checks a password before signing by posting roleType, userId and password as URL query
 * parameters; the reply is a CommonBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface SignaturePwdModel {
    // 签名输入密码验证请求接口
    @POST("http://evaluation.example:9002/czzp/userservice/usercenter/checkuserpassword")
    Observable<Response<CommonBean>> setSignaturePwd(@Query("roleType") String roleType, @Query("userId") String userId, @Query("password") String password);
}
