package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.UserInfoResponse;
import com.xc.student.network.response.Response;

public interface UserInfoModel {

    // 个人信息详情请求接口
    @f(a = "http://evaluation.example:9002/czzp/userservice/user/info")
    ab<Response<UserInfoResponse>> getUserInfo(@t(a = "roleType") String roleType, @t(a = "userId") String userId);
}
