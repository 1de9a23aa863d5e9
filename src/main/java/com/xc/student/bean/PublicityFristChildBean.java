/*
 * Extends SortBySeqBean with a list of PublicityChildLeafBean children, int ids, a node name, a
 * count and a component type, all behind plain getters and setters.
 */
package com.xc.student.bean;

import java.util.List;

public class PublicityFristChildBean extends SortBySeqBean{
    /**
     * childs stays null until setChilds runs. The setter keeps the given reference, so later
     * changes to that list show through this bean.
     */
    private List<PublicityChildLeafBean> childs;
    private int tempid;
    /**
     * id, evaStudentId, templateDetailId and tempid are all ints and default to 0 when never set.
     */
    private int id;
    private int evaStudentId;
    private int templateDetailId;
    private String nodename;
    /**
     * count is stored exactly as set. Nothing here keeps it in step with the size of childs.
     */
    private int count;
    private int componentType;

    public List<PublicityChildLeafBean> getChilds() {
        return childs;
    }

    public void setChilds(List<PublicityChildLeafBean> childs) {
        this.childs = childs;
    }

    public int getTempid() {
        return tempid;
    }

    public void setTempid(int tempid) {
        this.tempid = tempid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvaStudentId() {
        return evaStudentId;
    }

    public void setEvaStudentId(int evaStudentId) {
        this.evaStudentId = evaStudentId;
    }

    public int getTemplateDetailId() {
        return templateDetailId;
    }

    public void setTemplateDetailId(int templateDetailId) {
        this.templateDetailId = templateDetailId;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getComponentType() {
        return componentType;
    }

    public void setComponentType(int componentType) {
        this.componentType = componentType;
    }
}
