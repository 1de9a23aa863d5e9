/*
 * A request body that is only written to: setters fill it and only serialization reads it.
 */
package com.xc.student.bean;

import java.util.List;

/**
 * Body of eva/sign/save-sign-by-idlist: signature image, remark (the summary), role and students.
 */
public class CommonRequestBean {

    private String image;
    private String remark;
    private String roleType;
    /**
     * Student ids are sent as strings. One image and one remark go with every id in this list.
     */
    private List<String> studentIdList;

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setStudentIdList(List<String> studentIdList) {
        this.studentIdList = studentIdList;
    }
}
