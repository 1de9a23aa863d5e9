package com.xc.student.model;

import a.a.ab;

import c.c.o;
import c.c.t;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface LoginModel {
    // 登陆请求接口
    @o(a = "http://evaluation.example:9002/czzp/userservice/user/login")
    ab<Response<LoginBean>> login(@t(a = "roleType") String roleType,
                                  @t(a = "account") String account,
                                  @t(a = "password") String password);

    @o(a = "http://evaluation.example:9002/czzp/userservice/user/logout")
    ab<Response<CommonBean>> logout();
}
