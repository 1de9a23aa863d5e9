package com.xc.student.bean;

/**
 * A rank choice shown in the popup list (PopupAdapter): its name and whether it is chosen.
 */
public class PublishGrowthRankBean {
    private String name;
    /**
     * No setters: name and select are only read, and select defaults to false.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
