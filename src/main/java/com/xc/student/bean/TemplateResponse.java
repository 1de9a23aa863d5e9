package com.xc.student.bean;

import java.util.List;

/**
 * Report templates (manage/template/getTemplate): the top nodes.
 */
public class TemplateResponse {

    /**
     * Null when the response has no items; there is no empty default here.
     */
    private List<TemplateNodeBean> items;

    public List<TemplateNodeBean> getItems() {
        return items;
    }
}
