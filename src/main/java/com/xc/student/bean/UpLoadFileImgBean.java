package com.xc.student.bean;

/**
 * One uploaded file (file/upload): the stored file name and its address.
 */
public class UpLoadFileImgBean {

    /**
     * Both fields can only be read here and stay null until parsed.
     */
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
