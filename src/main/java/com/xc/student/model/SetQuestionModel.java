package com.xc.student.model;

import a.a.ab;

import c.c.a_2;
import c.c.f;
import c.c.o;

import com.xc.student.bean.CommonBean;
import com.xc.student.bean.QuestionBean;
import com.xc.student.bean.UserQuestionAnswerRequest;
import com.xc.student.network.response.Response;

import java.util.List;

public interface SetQuestionModel {

    //获取安全问题列表
    @f(a = "http://evaluation.example:9002/czzp/userservice/user/getpwdquestions")
    ab<Response<List<QuestionBean>>> getpwdquestions();

    //设置安全问题和答案
    @o(a = "http://evaluation.example:9002/czzp/userservice/user/pwdquestionsetting")
    ab<Response<CommonBean>> setQuestionAnswer(@a_2 UserQuestionAnswerRequest request);
}
