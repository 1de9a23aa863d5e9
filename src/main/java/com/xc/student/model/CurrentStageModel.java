package com.xc.student.model;

import a.a.ab;

import c.c.f;

import com.xc.student.bean.CurrentStageBean;
import com.xc.student.network.response.Response;

public interface CurrentStageModel {
    //评价报告当前阶段
    @f(a = "http://evaluation.example:9002/czzp/manage/stage/get-current-stage")
    ab<Response<CurrentStageBean>> getCurrentStage();
}
