package com.xc.student.bean;

import java.util.List;

/**
 * The security questions of an account (user/checkuseraccount).
 */
public class UserQuestionResponse {

    private List<UserQuestionBean> userQuestionList;

    public List<UserQuestionBean> getUserQuestionList() {
        return userQuestionList;
    }
}
