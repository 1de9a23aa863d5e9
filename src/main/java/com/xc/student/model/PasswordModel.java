package com.xc.student.model;

import io.reactivex.Observable;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.xc.student.bean.EmptyBean;
import com.xc.student.login.bean.ValidCodeBean;
import com.xc.student.login.bean.VerifyCodeBean;
import com.xc.student.network.response.Response;

/**
 * Bound phone, SMS code, picture captcha, password reset by SMS code and the signature password.
 * No model of the first commit names these calls; the paths follow the style of the others.
 */
public interface PasswordModel {

    // 学籍号绑定的家长手机号（空字符串表示未绑定）
    @GET("http://evaluation.example:9002/czzp/userservice/user/get-bind-phone")
    Observable<Response<String>> getBindPhone(@Query("roleType") String roleType,
                                              @Query("account") String account);

    // 发送短信验证码；code "1000" 表示需要先输入图形验证码
    @POST("http://evaluation.example:9002/czzp/userservice/user/send-verify-code")
    Observable<Response<VerifyCodeBean>> sendVerifyCode(@Query("type") String type,
                                                        @Query("phone") String phone,
                                                        @Query("imgCode") String imgCode);

    // 图形验证码图片
    @GET("http://evaluation.example:9002/czzp/userservice/user/captcha")
    Observable<ResponseBody> getCaptcha();

    // 校验短信验证码
    @POST("http://evaluation.example:9002/czzp/userservice/user/check-verify-code")
    Observable<Response<ValidCodeBean>> checkVerifyCode(@Query("type") String type,
                                                        @Query("phone") String phone,
                                                        @Query("code") String code);

    // 凭短信验证码重设登录密码
    @POST("http://evaluation.example:9002/czzp/userservice/user/modify-password-by-code")
    Observable<Response<EmptyBean>> modifyPasswordByCode(@Query("roleType") String roleType,
                                                         @Query("account") String account,
                                                         @Query("code") String code,
                                                         @Query("newPassword") String newPassword);

    // 设置签名密码（6位数字）
    @POST("http://evaluation.example:9002/czzp/userservice/usercenter/set-sign-password")
    Observable<Response<EmptyBean>> setSignPassword(@Query("roleType") String roleType,
                                                    @Query("userId") String userId,
                                                    @Query("password") String password);
}
