package com.xc.student.model;

import a.a.ab;

import c.c.a_2;
import c.c.l;
import c.c.o;
import c.c.q;

import com.xc.student.bean.AddUpdateSignRequest;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

import okhttp3.ad;
import okhttp3.y;

public interface SignatureWriteModel {
    // 签名写签名图片上传请求接口
    @l
    @o(a = "http://evaluation.example:9002/czzp/file/upload")
    ab<Response<List<UpLoadFileImgBean>>> setSignatureWrite(@q(a = "m") ad requestBody, @q y.b_2 file);

    // 新增 更新电子签名请求
    @o(a = "http://evaluation.example:9002/czzp/eva/sign/student")
    ab<Response<Integer>> addOrUpdateSign(@a_2 AddUpdateSignRequest request);
}
