package com.xc.student.model;

import a.a.ab;

import c.c.l;
import c.c.o;
import c.c.q;
import c.c.t;
import c.c.x;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.ad;
import okhttp3.y;

public interface UploadFileModel {
    //上传成长档案
    @o(a = "mobile/api/growth")
    ab<Response<String>> uploadFile(@t(a = "m") String m, @t(a = "filePath") String path);

    // 上传文件请求接口
    @l
    @o
    ab<Response<UpLoadFileBean>> uploadGrowthFile(@x String url, @t(a = "m") String m,
                                                  @t(a = "listOrder") String listOrder,
                                                  @q y.b_2 file);

    // 上传文件请求接口
    @l
    @o
    ab<Response<UpLoadFileBean>> traditionalOperaUploadFile(@x String url, @t(a = "m") String m,
                                                            @t(a = "termId") String termId,
                                                            @q y.b_2 bg,
                                                            @q y.b_2 file);

    // 新上传文件请求接口
    @l
    @o(a = "http://evaluation.example:9002/czzp/file/upload")
    ab<Response<List<UpLoadFileImgBean>>> uploadFile(@q(a = "m") ad requestBody, @q y.b_2 file);

    // 上传头像
    @l
    @o(a = "/mobile/api/userInfo")
    ab<Response<UploadAvaterBean>> uploadAvaterFile(@q(a = "m") ad requestBody, @q y.b_2 file);

    // 修改用户信息-修改证件照URL
    @o(a = "http://evaluation.example:9002/czzp/userservice/usercenter/modify-idphotourl")
    ab<Response<CommonBean>> modifyIdPhoto(@t(a = "roleType") String roleType, @t(a = "userId") String userId, @t(a = "url") String url);
}
