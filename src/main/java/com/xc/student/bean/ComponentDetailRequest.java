/*
 * Mutable request holder that pairs an int templateDetailId and a String id with an int
 * evaStudentItemId and a list of ComponentDetailBean children.
 */
package com.xc.student.bean;

import java.util.List;

public class ComponentDetailRequest {
    /**
     * templateDetailId is an int while id is a String, so the two are not interchangeable.
     */
    private int templateDetailId;
    private String id;

    public int getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(int templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ComponentDetailBean> getChilds() {
        return childs;
    }

    public void setChilds(List<ComponentDetailBean> childs) {
        this.childs = childs;
    }

    /**
     * childs is null until setChilds is called, and the setter keeps the given list reference.
     */
    private List<ComponentDetailBean> childs;

    public int getEvaStudentItemId() {
        return evaStudentItemId;
    }

    public void setEvaStudentItemId(int evaStudentItemId) {
        this.evaStudentItemId = evaStudentItemId;
    }

    private int evaStudentItemId;
}
