package com.xc.student.bean;

/**
 * The student's stored signature (eva/sign/get-one).
 */
public class MineSignatureResponse {

    /**
     * Has no setter, so it stays null unless the response fills it.
     */
    private String signImage;

    public String getSignImage() {
        return signImage;
    }
}
