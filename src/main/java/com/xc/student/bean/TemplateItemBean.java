/*
 * Read-only except nodename and childs, which have setters, so a caller can rename the item or
 * swap its children. It has the same fields as TemplateBean plus isleaf and childs.
 */
package com.xc.student.bean;

import java.util.List;

/**
 * Child of a top template node: a leaf (isleaf 1, childs null) or a group whose childs are the
 * leaves.
 */
public class TemplateItemBean {

    /**
     * TemplateBean has a setter for each field from id through parentid, but none for seq. So a
     * TemplateBean filled from these getters keeps seq 0.
     */
    private int id;
    private String nodename;
    private String description;
    private int componentId;
    private int level;
    private int inherit;
    private int nodeId;
    private int roletype;
    private int parentid;
    /**
     * An int flag where 1 marks a leaf. Check it, or childs for null, before walking the children.
     */
    private int isleaf;
    private int seq;
    private List<TemplateBean> childs;

    public int getId() {
        return id;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public String getDescription() {
        return description;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getLevel() {
        return level;
    }

    public int getInherit() {
        return inherit;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getRoletype() {
        return roletype;
    }

    public int getParentid() {
        return parentid;
    }

    public int getIsleaf() {
        return isleaf;
    }

    public int getSeq() {
        return seq;
    }

    public List<TemplateBean> getChilds() {
        return childs;
    }

    /**
     * Replaces the whole list, and the list is stored by reference, not copied.
     */
    public void setChilds(List<TemplateBean> childs) {
        this.childs = childs;
    }
}
