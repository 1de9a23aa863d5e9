package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.ClassmateListBean;
import com.xc.student.network.response.Response;

public interface ClassmateModel {

    // 学生的同学列表
    @f(a = "http://evaluation.example:9002/czzp/userservice/student/query-classmate-list")
    ab<Response<ClassmateListBean>> getClassmates(@t(a = "curPage") int curPage,
                                                  @t(a = "pageSize") int pageSize,
                                                  @t(a = "classesId") int classesId);
}
