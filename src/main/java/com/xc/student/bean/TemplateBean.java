/*
 * id, nodename, description and componentId have both getters and setters. level, inherit, nodeId,
 * roletype and parentid have setters only, and seq and clicked have getters only. So a caller can
 * fill an instance field by field, but can only read back some of those fields.
 */
package com.xc.student.bean;

/**
 * A leaf template node, the one a report is filled in for; clicked marks it chosen on screen.
 */
public class TemplateBean {

    private int id;
    private String nodename;
    private String description;
    private int componentId;
    private int level;
    private int inherit;
    private int nodeId;
    private int roletype;
    private int parentid;
    private int seq;
    /**
     * Defaults to false. This class has no setter for it, unlike TemplateNodeBean.
     */
    private boolean clicked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public int getComponentId() {
        return componentId;
    }

    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /**
     * The five setters from here down have no getters here, so these values only leave the object
     * through serialization.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public void setInherit(int inherit) {
        this.inherit = inherit;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setRoletype(int roletype) {
        this.roletype = roletype;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    /**
     * Has no setter, so seq keeps whatever value parsing gave it.
     */
    public int getSeq() {
        return seq;
    }

    public boolean isClicked() {
        return clicked;
    }
}
