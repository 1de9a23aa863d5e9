package com.xc.student.model;

import a.a.ab;

import c.c.f;

import com.xc.student.network.response.Response;

public interface CheckUserTqModel {
    //校验当前用户
    @f(a = "http://evaluation.example:9002/czzp/manage/tq/checkUser")
    ab<Response<String>> getTqCheckUser();
}
