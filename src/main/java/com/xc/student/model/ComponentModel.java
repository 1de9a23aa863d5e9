package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.ComponentResponse;
import com.xc.student.network.response.Response;

public interface ComponentModel {

    // 根据ComponentId获取控件列表
    @f(a = "http://evaluation.example:9002/czzp/manage/component/getComponent")
    ab<Response<ComponentResponse>> getControls(@t(a = "componentId") int componentId);
}
