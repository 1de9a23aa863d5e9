package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.PublicityResponseBean;
import com.xc.student.network.response.Response;

public interface PublicityModel {
    //公示学生第一级控件树
    @f(a = "http://evaluation.example:9002/czzp/manage/fillin/getEvaStudentTree")
    ab<Response<PublicityResponseBean>> getEvaStudentTree(@t(a = "studentId") String studentId);
}
