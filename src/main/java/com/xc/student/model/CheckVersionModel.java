package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.CheckVersionBean;
import com.xc.student.network.response.Response;

public interface CheckVersionModel {
    @f(a = "http://evaluation.example:9002/czzp/version/check-version")
    ab<Response<CheckVersionBean>> checkVersion(@t(a = "versionType") String versionType,
                                                @t(a = "appType") String appType);
}
