/*
 * Mutable carrier for an evaluation submission: the first-level item id, a reason text, the role
 * type, the student id and the acting user id. Each field has a getter and a setter and stays null
 * until it is set.
 */
package com.xc.student.inputinfo.bean;

/**
 * [评价提交bean]
 */
public class SubmitEvaluationBean {

    private String evaFirstItemId;
    /**
     * Free text; nothing in this class limits its length or requires it to be set.
     */
    private String reason;
    private String roleType;
    private String studentId;
    private String userId;

    public String getEvaFirstItemId() {
        return evaFirstItemId;
    }

    public void setEvaFirstItemId(String evaFirstItemId) {
        this.evaFirstItemId = evaFirstItemId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
