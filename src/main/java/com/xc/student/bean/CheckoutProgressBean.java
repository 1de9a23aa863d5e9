/*
 * Holds int identifiers, ordering values and counters plus two strings for one progress node.
 * Every value is exposed only through a getter, and none is derived or checked here.
 */
package com.xc.student.bean;

public class CheckoutProgressBean {
    /**
     * All int fields default to 0 and both String fields to null, since the class assigns no
     * values itself.
     */
    private int roletype;
    private int seq;
    private int componentId;
    private int id;
    private int inherit;
    private int parentid;
    private String description;
    private int componentType;
    private int level;
    private int nodeId;
    /**
     * isleaf is an int, not a boolean, so its getter returns the raw number and callers compare it
     * as such.
     */
    private int isleaf;
    /**
     * passCount, submitedCount, draftsCount and rejectCount are kept as separate ints, and no
     * total of them is stored or computed here.
     */
    private int passCount;
    private int tempid;
    private int submitedCount;
    private int draftsCount;
    private int rejectCount;
    private String nodename;

    public int getRoletype() {
        return roletype;
    }

    public int getSeq() {
        return seq;
    }

    public int getComponentId() {
        return componentId;
    }

    public int getId() {
        return id;
    }

    public int getInherit() {
        return inherit;
    }

    public String getDescription() {
        return description;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getIsleaf() {
        return isleaf;
    }

    public int getPassCount() {
        return passCount;
    }

    public int getTempid() {
        return tempid;
    }

    public int getSubmitedCount() {
        return submitedCount;
    }

    public int getDraftsCount() {
        return draftsCount;
    }

    public int getRejectCount() {
        return rejectCount;
    }

    public String getNodename() {
        return nodename;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getParentid() {
        return parentid;
    }

    public int getLevel() {
        return level;
    }
}
