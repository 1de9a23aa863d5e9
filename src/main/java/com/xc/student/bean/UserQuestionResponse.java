package com.xc.student.bean;

import java.util.List;

/**
 * The security questions of an account (user/checkuseraccount).
 */
public class UserQuestionResponse {

    private String userId;
    /**
     * Returned as stored, not copied; null when the reply carried no list.
     */
    private List<UserQuestionBean> userQuestionList;

    /** The id of the account checked; its answers are submitted under it. */
    public String getUserId() {
        return userId;
    }

    public List<UserQuestionBean> getUserQuestionList() {
        return userQuestionList;
    }
}
