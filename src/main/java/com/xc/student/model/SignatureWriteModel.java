/*
 * Uploads a signature image and creates or updates the student's electronic signature. The upload
 * sends an "m" text part plus a file part to the shared upload path and returns UpLoadFileImgBean
 * entries; the sign call posts an AddUpdateSignRequest body and replies with an Integer.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import com.xc.student.bean.AddUpdateSignRequest;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface SignatureWriteModel {
    // 签名写签名图片上传请求接口
    @Multipart
    @POST("http://evaluation.example:9002/czzp/file/upload")
    Observable<Response<List<UpLoadFileImgBean>>> setSignatureWrite(@Part("m") RequestBody requestBody, @Part MultipartBody.Part file);

    // 新增 更新电子签名请求
    @POST("http://evaluation.example:9002/czzp/eva/sign/student")
    Observable<Response<Integer>> addOrUpdateSign(@Body AddUpdateSignRequest request);
}
