package com.xc.student.model;

import a.a.ab;

import c.c.a_2;
import c.c.o;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.ComponentDetailRequest;
import com.xc.student.network.response.Response;

public interface AddReportModel {
    // 提交评价报告
    @o(a = "http://evaluation.example:9002/czzp/manage/fillin/fillIn")
    ab<Response<CommonBean>> addReportSign(@a_2 ComponentDetailRequest request);
}
