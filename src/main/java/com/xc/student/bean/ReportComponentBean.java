/*
 * Pairs an Android View with a data type string and a ComponentBean, so a view can be kept
 * together with its data.
 */
package com.xc.student.bean;

import android.view.View;

/**
 * 公示单对象
 */
public class ReportComponentBean {
    /**
     * Holds a reference to the View itself, with no copy made.
     */
    private View view;
    private String dataType;
    private ComponentBean componentBean;

    public ReportComponentBean() {
    }

    /**
     * Stores all three references as given. The no-arg constructor leaves them null for the
     * setters to fill.
     */
    public ReportComponentBean(View view, String dataType, ComponentBean componentBean) {
        this.view = view;
        this.dataType = dataType;
        this.componentBean = componentBean;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public ComponentBean getComponentBean() {
        return componentBean;
    }

    public void setComponentBean(ComponentBean componentBean) {
        this.componentBean = componentBean;
    }
}
