package com.xc.student.bean;

import java.util.List;

/**
 * The components of one report form (manage/component/getComponent).
 */
public class ComponentResponse {

    /**
     * Null when the response has no items; nothing here puts in an empty list.
     */
    private List<ComponentBean> items;

    public List<ComponentBean> getItems() {
        return items;
    }
}
