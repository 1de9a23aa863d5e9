package com.xc.student.model;

import a.a.ab;

import c.c.l;
import c.c.o;
import c.c.q;
import c.c.r;

import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;
import java.util.Map;

import okhttp3.ad;
import okhttp3.y;

public interface UploadImgModel {
    // 上传文件请求接口
    @l
    @o(a = "http://evaluation.example:9002/czzp/file/upload")
    ab<Response<List<UpLoadFileImgBean>>> uploadFile(@q(a = "m") ad requestBody, @q y.b_2 file);

    // 上传所有图片通过Map
    @l
    @o(a = "http://evaluation.example:9002/czzp/file/upload")
    ab<Response<List<UpLoadFileImgBean>>> uploadAllFile(@r Map<String, ad> map);

}
