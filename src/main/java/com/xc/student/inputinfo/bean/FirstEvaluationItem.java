/*
 * One first-evaluation item with its id, template item id, title and status. Status and title have
 * setters, so they can be changed after parsing, while id and tempItemId are read-only.
 */
package com.xc.student.inputinfo.bean;

/**
 * [第一次的item的内容]
 */
public class FirstEvaluationItem {

    public static final String REJECT_STATUS = "Reject";   //不合格
    public static final String DRAFTS_STATUS = "Drafts";  //草稿
    public static final String PASS_STATUS = "Pass"; //合格
    public static final String SUBMITED_STATUS = "Submited";   //以递交
    /**
     * Status strings are matched exactly as written, and this one starts lowercase, unlike the
     * other four.
     */
    public static final String UNCOMMITTED_STATUS = "unCommitted";  //没递交
    private String id;
    private String status;
    private String tempItemId;
    private String title;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getTempItemId() {
        return tempItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
