/*
 * Uploads images to the shared file-upload path, either one file with an "m" text part or many at
 * once through @PartMap, where each map key names a part and its RequestBody is that part's
 * content; both return UpLoadFileImgBean entries.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public interface UploadImgModel {
    // 上传文件请求接口
    @Multipart
    @POST("http://evaluation.example:9002/czzp/file/upload")
    Observable<Response<List<UpLoadFileImgBean>>> uploadFile(@Part("m") RequestBody requestBody, @Part MultipartBody.Part file);

    // 上传所有图片通过Map
    @Multipart
    @POST("http://evaluation.example:9002/czzp/file/upload")
    Observable<Response<List<UpLoadFileImgBean>>> uploadAllFile(@PartMap Map<String, RequestBody> map);

}
