/*
 * Holds a current year string and a list of NodeProgressBean entries. Both are set and read
 * through plain accessors with no checks.
 */
package com.xc.student.bean;

import java.util.List;

public class NodeProgressResponse {
    /**
     * currentYear is a String, so it is stored as given and never parsed as a number.
     */
    private String currentYear;
    private List<NodeProgressBean> progressList;

    public String getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public List<NodeProgressBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<NodeProgressBean> progressList) {
        this.progressList = progressList;
    }
}
