package com.xc.student.model;

import a.a.ab;

import c.c.f;
import c.c.o;
import c.c.t;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.network.response.Response;

import java.util.List;

public interface EvaFristLevelModel {

    //获取第一级评价控件
    @f(a = "http://evaluation.example:9002/czzp/manage/fillin/getEva4FirstLevel")
    ab<Response<List<EvaFristLevelReponse>>> getEvaFristLevel(@t(a = "rootID") int rootId);


    //删除已填写的评价项
    @o(a = "http://evaluation.example:9002/czzp/manage/fillin/remove")
    ab<Response<CommonBean>> getDeleteEvaFristLevel(@t(a = "templateDetailId") int templateDetailId, @t(a = "evaStudentComponentId") String evaStudentComponentId);

}
