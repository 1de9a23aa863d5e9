package com.xc.student.bean;

import java.io.Serializable;

/**
 * One uploaded growth file; listOrder is the upload's position, used to sort the results.
 */
public class UpLoadFileBean implements Serializable {

    private String url;
    /**
     * A string, so sort by its numeric value; as text, "10" comes before "2".
     */
    private String listOrder;
    private String fileId;
    private String viewImgId;

    public String getUrl() {
        return url;
    }

    public String getListOrder() {
        return listOrder;
    }

    public String getFileId() {
        return fileId;
    }

    public String getViewImgId() {
        return viewImgId;
    }
}
