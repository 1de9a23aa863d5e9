/*
 * Collects upload calls for growth files, multipart files, avatars and ID photos. Some targets are
 * fixed absolute URLs, some are given per call through @Url, and two are relative paths resolved
 * against the base URL of the Retrofit instance. Multipart calls send the file as a
 * MultipartBody.Part, with the "m" value either as a text part or as a query parameter.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

/**
 * For the relative paths, "mobile/api/growth" is appended to the base URL's path, while
 * "/mobile/api/userInfo" starts at the host root and drops any base path. uploadFile is
 * overloaded: one version sends two query strings with no body, the other does a multipart upload.
 */
public interface UploadFileModel {
    //上传成长档案
    @POST("mobile/api/growth")
    Observable<Response<String>> uploadFile(@Query("m") String m, @Query("filePath") String path);

    // 上传文件请求接口
    @Multipart
    @POST
    Observable<Response<UpLoadFileBean>> uploadGrowthFile(@Url String url, @Query("m") String m,
                                                  @Query("listOrder") String listOrder,
                                                  @Part MultipartBody.Part file);

    // 上传文件请求接口
    @Multipart
    @POST
    Observable<Response<UpLoadFileBean>> traditionalOperaUploadFile(@Url String url, @Query("m") String m,
                                                            @Query("termId") String termId,
                                                            @Part MultipartBody.Part bg,
                                                            @Part MultipartBody.Part file);

    // 新上传文件请求接口
    @Multipart
    @POST("http://evaluation.example:9002/czzp/file/upload")
    Observable<Response<List<UpLoadFileImgBean>>> uploadFile(@Part("m") RequestBody requestBody, @Part MultipartBody.Part file);

    // 上传头像
    @Multipart
    @POST("/mobile/api/userInfo")
    Observable<Response<UploadAvaterBean>> uploadAvaterFile(@Part("m") RequestBody requestBody, @Part MultipartBody.Part file);

    // 修改用户信息-修改证件照URL
    @POST("http://evaluation.example:9002/czzp/userservice/usercenter/modify-idphotourl")
    Observable<Response<CommonBean>> modifyIdPhoto(@Query("roleType") String roleType, @Query("userId") String userId, @Query("url") String url);
}
