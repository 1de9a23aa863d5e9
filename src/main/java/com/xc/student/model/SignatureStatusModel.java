package com.xc.student.model;

import com.xc.student.network.response.Response;
import com.xc.student.personal.bean.SignatureInfoBean;
import com.xc.student.personal.bean.SignatureStatusBean;
import com.xc.student.publicity.bean.PublicityStatusBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The publicity host's and the keypad signing's calls. No model of the first commit names the signature state; its path
 * follows the style of the others.
 */
public interface SignatureStatusModel {
    // 签名密码和签名图片是否已设置
    @GET("http://evaluation.example:9002/czzp/eva/sign/get-signature-status")
    Observable<Response<SignatureStatusBean>> getSignatureStatus();

    // 获取学生签名详情（公示页）
    @GET("http://evaluation.example:9002/czzp/eva/sign/get-student-sign-detail")
    Observable<Response<PublicityStatusBean>> getPublicityStatus();

    // 签名详情（签名图片）
    @GET("http://evaluation.example:9002/czzp/eva/sign/get-one")
    Observable<Response<SignatureInfoBean>> getSignatureInfo(@Query("roleType") String roleType, @Query("userId") String userId);
}
