package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.s;
import c.c.t;

import com.xc.student.bean.AnnouncementDetailBean;
import com.xc.student.network.response.Response;

public interface AnnouncementDetailModel {
    // 获取公告详情
    @f(a = "http://evaluation.example:9002/czzp/notice/{id}")
    ab<Response<AnnouncementDetailBean>> getAnnouncementDetail(@s(a = "id") String id,
                                                               @t(a = "roleType") String roleType,
                                                               @t(a = "userId") String userId);
}
