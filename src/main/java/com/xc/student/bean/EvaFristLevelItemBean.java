/*
 * Read-only record with getters only. Values come only from parsing the response.
 */
package com.xc.student.bean;

import java.util.List;

/**
 * One record of a node: status Drafts/Submitted/Pass/Reject, updateTime "yyyy-MM-dd HH:mm:ss",
 * childs the filled-in values.
 */
public class EvaFristLevelItemBean {

    /**
     * id is a String here, while the node in EvaFristLevelReponse has an int id.
     */
    private String id;
    private String status;
    private String reason;
    private String updateTime;
    private String templateDetailId;
    /**
     * The record's values, held as EvaFristtBean entries.
     */
    private List<EvaFristtBean> childs;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTemplateDetailId() {
        return templateDetailId;
    }

    public List<EvaFristtBean> getChilds() {
        return childs;
    }
}
