package com.xc.student.bean;

/**
 * A row of the popup list (PopupAdapter): its title and whether it is the chosen one.
 */
public class PopuItemBean {
    private String title;
    /**
     * No setters: both fields come only from the parsed data, and select defaults to false.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
