/*
 * Fetches the template list for an organization, passing tempOrgId as an int query parameter and
 * receiving a TemplateResponse.
 */
package com.xc.student.model;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

import com.xc.student.bean.TemplateResponse;
import com.xc.student.network.response.Response;

public interface TemplateModel {

    // 获取模板列表
    @GET("http://evaluation.example:9002/czzp/manage/template/getTemplate")
    Observable<Response<TemplateResponse>> getTemplates(@Query("tempOrgId") int tempOrgId);

}
