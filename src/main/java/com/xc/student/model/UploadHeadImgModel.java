/*
 * Uploads an image file to the shared upload path and records a head image URL for a user. The
 * Java parameter imgUrl goes out as the query value url and path goes out as name, so the names
 * used in calls differ from the names sent.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface UploadHeadImgModel {
    // 上传文件请求接口
    @Multipart
    @POST("http://evaluation.example:9002/czzp/file/upload")
    Observable<Response<List<UpLoadFileImgBean>>> uploadFile(@Part("m") RequestBody requestBody, @Part MultipartBody.Part file);

    // 修改用户信息-修改头像URL
    @POST("http://evaluation.example:9002/czzp/userservice/usercenter/modify-headurl")
    Observable<Response<CommonBean>> modifyHeadImg(@Query("roleType") String roleType, @Query("userId") String userId,
                                           @Query("url") String imgUrl, @Query("name") String path);
}
