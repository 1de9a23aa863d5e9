package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.w;
import c.c.x;

import okhttp3.af;

public interface DownLoadPicModel {

    //下载图片
    @f
    @w
    ab<af> downloadPic(@x String url);

}
