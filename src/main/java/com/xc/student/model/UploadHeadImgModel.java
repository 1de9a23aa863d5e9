package com.xc.student.model;

import a.a.ab;

import c.c.l;
import c.c.o;
import c.c.q;
import c.c.t;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.ad;
import okhttp3.y;

public interface UploadHeadImgModel {
    // 上传文件请求接口
    @l
    @o(a = "http://evaluation.example:9002/czzp/file/upload")
    ab<Response<List<UpLoadFileImgBean>>> uploadFile(@q(a = "m") ad requestBody, @q y.b_2 file);

    // 修改用户信息-修改头像URL
    @o(a = "http://evaluation.example:9002/czzp/userservice/usercenter/modify-headurl")
    ab<Response<CommonBean>> modifyHeadImg(@t(a = "roleType") String roleType, @t(a = "userId") String userId,
                                           @t(a = "url") String imgUrl, @t(a = "name") String path);
}
