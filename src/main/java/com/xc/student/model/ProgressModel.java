package com.xc.student.model;

import a.a.ab;

import c.c.f;

import com.xc.student.bean.NodeProgressResponse;
import com.xc.student.network.response.Response;

public interface ProgressModel {
    // 获取控件进度
    @f(a = "http://evaluation.example:9002/czzp/manage/fillin/getProgress")
    ab<Response<NodeProgressResponse>> getCompProgress();
}
