package com.xc.student.model;

import a.a.ab;

import c.c.f;

import com.xc.student.bean.CheckoutProgressBean;
import com.xc.student.network.response.Response;

import java.util.List;

public interface CheckoutProgressModel {
    //审核进度
    @f(a = "http://evaluation.example:9002/czzp/manage/review/getProgress")
    ab<Response<List<CheckoutProgressBean>>> getProgress();
}
