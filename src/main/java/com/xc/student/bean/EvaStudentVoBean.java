/*
 * A student's evaluation record: id, template id, title and its EvaStudentItemBean items.
 * getItemList returns the stored list itself, which may be null.
 */
package com.xc.student.bean;

import java.util.List;

public class EvaStudentVoBean {
    private String id;
    private List<EvaStudentItemBean> itemList;
    private String tempId;
    private String title;

    public String getId() {
        return id;
    }

    public List<EvaStudentItemBean> getItemList() {
        return itemList;
    }

    public String getTempId() {
        return tempId;
    }

    public String getTitle() {
        return title;
    }
}
