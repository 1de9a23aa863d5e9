package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.MineSignatureResponse;
import com.xc.student.network.response.Response;

public interface MineSignatureModel {
    // 签名详情请求接口
    @f(a = "http://evaluation.example:9002/czzp/eva/sign/get-one")
    ab<Response<MineSignatureResponse>> setMineSignature(@t(a = "roleType") String roleType, @t(a = "userId") String userId);
}
