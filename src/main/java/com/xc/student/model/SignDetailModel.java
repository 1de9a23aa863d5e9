package com.xc.student.model;

import a.a.ab;

import c.c.f;

import com.xc.student.bean.PublicityStatusBean;
import com.xc.student.network.response.Response;

public interface SignDetailModel {
    //获取学生签名详情
    @f(a = "http://evaluation.example:9002/czzp/eva/sign/get-student-sign-detail")
    ab<Response<PublicityStatusBean>> getSignDetail();
}
