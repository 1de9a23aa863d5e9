/*
 * Read-only node with getters only. Values come only from parsing the response.
 */
package com.xc.student.bean;

import java.util.List;

/**
 * One node under a root with the student's records for it (manage/fillin/getEva4FirstLevel).
 */
public class EvaFristLevelReponse {

    private int id;
    private String nodename;
    private String description;
    private int componentId;
    /**
     * An int here but a String in EvaFristLevelItemBean. Matching the two needs a conversion, for
     * example comparing String.valueOf(5) with "5".
     */
    private int templateDetailId;
    private int seq;
    /**
     * A separate field from items, so nothing in this class makes it equal items.size().
     */
    private int count;
    private List<EvaFristLevelItemBean> items;

    public int getId() {
        return id;
    }

    public String getNodename() {
        return nodename;
    }

    public String getDescription() {
        return description;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getTemplateDetailId() {
        return templateDetailId;
    }

    public int getSeq() {
        return seq;
    }

    public int getCount() {
        return count;
    }

    public List<EvaFristLevelItemBean> getItems() {
        return items;
    }
}
