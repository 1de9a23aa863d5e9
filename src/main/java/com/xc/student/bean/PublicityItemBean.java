package com.xc.student.bean;

import java.util.List;

/**
 * One record of a tree node: its status ("Pass" shown), time and filled-in values.
 */
public class PublicityItemBean {

    /**
     * Kept as raw text with no check against the known values.
     */
    private String status;
    private String updateTime;
    private List<PublicityBean> childs;

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<PublicityBean> getChilds() {
        return childs;
    }
}
