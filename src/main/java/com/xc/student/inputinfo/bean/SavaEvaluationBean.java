/*
 * Carries the data of a saved evaluation: the evaluation id, the first-level item id and the
 * student id, plus a list of InputInfoBeanSecond entries. It repeats three of InputBaseBean's ids
 * but has no evaItemId field.
 */
package com.xc.student.inputinfo.bean;

import java.util.List;

/**
 * [保存后的bean]
 */
public class SavaEvaluationBean {

    private String evaFirstItemId;
    private String evaId;
    /**
     * The setter stores the caller's list by reference, so later changes the caller makes to that
     * list show through here.
     */
    private List<InputInfoBeanSecond> itemInfoDataList;
    private String studentId;

    public String getEvaFirstItemId() {
        return evaFirstItemId;
    }

    public void setEvaFirstItemId(String evaFirstItemId) {
        this.evaFirstItemId = evaFirstItemId;
    }

    public String getEvaId() {
        return evaId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public List<InputInfoBeanSecond> getItemInfoDataList() {
        return itemInfoDataList;
    }

    public void setItemInfoDataList(List<InputInfoBeanSecond> itemInfoDataList) {
        this.itemInfoDataList = itemInfoDataList;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
