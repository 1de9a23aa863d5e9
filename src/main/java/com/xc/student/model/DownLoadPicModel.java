/*
 * Downloads an image from a URL given per call; @Streaming leaves the body unbuffered for stream
 * reading.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface DownLoadPicModel {

    //下载图片
    @GET
    @Streaming
    Observable<ResponseBody> downloadPic(@Url String url);

}
