package com.xc.student.model;

import a.a.ab;

import c.c.o;
import c.c.t;

import com.xc.student.bean.UserQuestionResponse;
import com.xc.student.network.response.Response;

public interface AccountVerificationModel {
    // 账号校验
    @o(a = "http://evaluation.example:9002/czzp/userservice/user/checkuseraccount")
    ab<Response<UserQuestionResponse>> getVerification(@t(a = "roleType") String roleType, @t(a = "account") String account);
}
