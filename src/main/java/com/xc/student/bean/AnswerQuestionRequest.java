/*
 * A request body that is only written to: setters fill it and there are no getters, so only
 * serialization reads the fields. It must be Serializable as a whole, so each field it holds must
 * be Serializable too.
 */
package com.xc.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of user/modify-password-by-user: the user and the answers to the security questions.
 */
public class AnswerQuestionRequest implements Serializable {

    private String roleType;
    private String userId;
    /**
     * One SetPasswordBean for each answered question. SetPasswordBean is itself Serializable.
     */
    private List<SetPasswordBean> useranswerList;
    private String newPassword;

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUseranswerList(List<SetPasswordBean> useranswerList) {
        this.useranswerList = useranswerList;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
