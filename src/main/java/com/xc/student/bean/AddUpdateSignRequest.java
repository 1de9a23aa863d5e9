package com.xc.student.bean;

/**
 * Body of eva/sign/student: the uploaded signature picture of a user.
 */
public class AddUpdateSignRequest {

    /**
     * Setters only; the values are filled in before the body is sent.
     */
    private String signImage;
    private String roleType;
    private String userId;

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
