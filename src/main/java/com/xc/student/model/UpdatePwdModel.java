package com.xc.student.model;

import a.a.ab;

import c.c.o;
import c.c.t;

import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

public interface UpdatePwdModel {
    // 修改密码请求接口
    @o(a = "http://evaluation.example:9002/czzp/userservice/usercenter/modify-password-by-oldpassword")
    ab<Response<CommonBean>> updatePwd(@t(a = "roleType") String roleType,
                                       @t(a = "userId") String userId,
                                       @t(a = "oldPassword") String oldPassword,
                                       @t(a = "newPassword") String newPassword);
}
