/*
 * One inventor's name; a patent row keeps its inventors as one '|'-joined string.
 */
package com.xc.student.inputinfo.bean;

/**
 * 一位发明人。
 */
public class InventionBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
