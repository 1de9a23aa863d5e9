/*
 * Wraps a list of UpLoadFileImgBean entries under data; the list stays null until it is set.
 */
package com.xc.student.bean;

import java.util.List;

public class UploadFileResponse {
    private List<UpLoadFileImgBean> data;

    public List<UpLoadFileImgBean> getData() {
        return data;
    }

    public void setData(List<UpLoadFileImgBean> data) {
        this.data = data;
    }
}
