package com.xc.student.model;

import a.a.ab;

import c.c.o;
import c.c.t;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface SignaturePwdModel {
    // 签名输入密码验证请求接口
    @o(a = "http://evaluation.example:9002/czzp/userservice/usercenter/checkuserpassword")
    ab<Response<CommonBean>> setSignaturePwd(@t(a = "roleType") String roleType, @t(a = "userId") String userId, @t(a = "password") String password);
}
