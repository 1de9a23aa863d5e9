package com.xc.student.model;

import a.a.ab;

import c.c.a_2;
import c.c.o;

import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface ResetPwdModel {
    //修改密码
    @o(a = "http://evaluation.example:9002/czzp/userservice/user/modify-password-by-user")
    ab<Response<CommonBean>> setAnswerQuestion(@a_2 AnswerQuestionRequest request);
}
