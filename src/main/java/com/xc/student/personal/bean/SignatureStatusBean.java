package com.xc.student.personal.bean;

/**
 * Whether the student has set a signature password and a signature picture.
 */
public class SignatureStatusBean {

    /**
     * Both default to false, so a reply that lacks a field reads as not set.
     */
    private boolean isPassword;
    private boolean isSign;

    public boolean isPassword() {
        return isPassword;
    }

    public boolean isSign() {
        return isSign;
    }
}
