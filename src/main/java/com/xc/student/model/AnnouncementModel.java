package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.t;

import com.xc.student.bean.AnnouncementResponse;
import com.xc.student.network.response.Response;

public interface AnnouncementModel {
    // 获取公告列表
    @f(a = "http://evaluation.example:9002/czzp/notice/receive/list")
    ab<Response<AnnouncementResponse>> getNoticeList(@t(a = "roleType") String roleType,
                                                     @t(a = "userId") String userId,
                                                     @t(a = "curPage") int curPage,
                                                     @t(a = "pageSize") int pageSize,
                                                     @t(a = "schoolId") int schoolId,
                                                     @t(a = "lastDataTime") long lastDataTime);
}
