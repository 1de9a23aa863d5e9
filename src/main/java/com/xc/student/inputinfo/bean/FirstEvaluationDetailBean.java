/*
 * Read-only group of first-evaluation items: an id, a title and a template id, plus the
 * FirstEvaluationItem list shown under it. Each value is available only through getters.
 */
package com.xc.student.inputinfo.bean;

import java.util.List;

/**
 * [第一次填写]
 */
public class FirstEvaluationDetailBean {

    private String id;
    private String title;
    private String tempId;
    private List<FirstEvaluationItem> itemList;

    public String getId() {
        return id;
    }

    public List<FirstEvaluationItem> getItemList() {
        return itemList;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTitle() {
        return title;
    }
}
