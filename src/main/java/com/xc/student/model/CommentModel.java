package com.xc.student.model;

import a.a.ab;

import c.c.a_2;
import c.c.o;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.network.response.Response;

public interface CommentModel {
    // 写评语请求接口
    @o(a = "http://evaluation.example:9002/czzp/eva/sign/save-sign-by-idlist")
    ab<Response<CommonBean>> selfEvaluation(@a_2 CommonRequestBean bean);
}
