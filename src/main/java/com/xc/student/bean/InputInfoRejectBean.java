/*
 * Holds a rejection as three strings (reason, reviewer, createTime) with getters only.
 */
package com.xc.student.bean;

/**
 * 评价项被驳回的一条理由。
 */
public class InputInfoRejectBean {
    private String reason;
    private String reviewer;
    private String createTime;

    public String getReason() {
        return reason;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getCreateTime() {
        return createTime;
    }
}
