package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.TemplateResponse;
import com.xc.student.network.response.Response;

public interface TemplateModel {

    // 获取模板列表
    @f(a = "http://evaluation.example:9002/czzp/manage/template/getTemplate")
    ab<Response<TemplateResponse>> getTemplates(@t(a = "tempOrgId") int tempOrgId);

}
