package com.xc.student.personal.bean;

/**
 * A parent bound to the student: name and mobile number.
 */
public class ParentListBean {
    /**
     * There are no setters, so these are only read here and stay null unless filled by
     * deserialization.
     */
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
