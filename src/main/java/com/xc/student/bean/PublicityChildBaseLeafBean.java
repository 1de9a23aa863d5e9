package com.xc.student.bean;

import java.util.List;

/**
 * A node below the first level of the evaluation tree, with its records (items).
 */
public class PublicityChildBaseLeafBean extends SortBySeqBean {

    /**
     * Ordering by seq comes from SortBySeqBean, which holds the seq field.
     */
    private String nodename;
    private int componentType;
    /**
     * An int flag, as in TemplateItemBean, where 1 marks a leaf.
     */
    private int isleaf;
    private List<PublicityItemBean> items;

    public String getNodename() {
        return nodename;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getIsleaf() {
        return isleaf;
    }

    public List<PublicityItemBean> getItems() {
        return items;
    }
}
