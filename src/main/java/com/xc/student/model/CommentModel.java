/*
 * Sends a comment request by posting a CommonRequestBean as the request body to a
 * save-sign-by-id-list path; the reply is a CommonBean.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.network.response.Response;

public interface CommentModel {
    // 写评语请求接口
    @POST("http://evaluation.example:9002/czzp/eva/sign/save-sign-by-idlist")
    Observable<Response<CommonBean>> selfEvaluation(@Body CommonRequestBean bean);
}
