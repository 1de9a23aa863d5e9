/*
 * Mutable holder for one component detail: int ids, String content, data type and name, a display
 * order and the int values rootId, cValue and evaStudentItemId. Each field has a plain getter and
 * setter with no checks.
 */
package com.xc.student.bean;

public class ComponentDetailBean {

    /**
     * Every int field starts at 0 and every String field at null until its setter runs.
     */
    private int componentDetailId;
    private String content;
    private String datatype;
    private String name;
    /**
     * showorder is a plain int, and nothing here sorts by it or keeps it unique.
     */
    private int showorder;
    private int rootId;
    private int cValue;
    private int evaStudentItemId;

    public int getComponentDetailId() {
        return componentDetailId;
    }

    public void setComponentDetailId(int componentDetailId) {
        this.componentDetailId = componentDetailId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShoworder() {
        return showorder;
    }

    public void setShoworder(int showorder) {
        this.showorder = showorder;
    }

    public int getRootId() {
        return rootId;
    }

    public void setRootId(int rootId) {
        this.rootId = rootId;
    }

    /**
     * The accessors keep the lowercase c of the field name, giving getcValue and setcValue rather
     * than getCValue.
     */
    public int getcValue() {
        return cValue;
    }

    public void setcValue(int cValue) {
        this.cValue = cValue;
    }

    public int getEvaStudentItemId() {
        return evaStudentItemId;
    }

    public void setEvaStudentItemId(int evaStudentItemId) {
        this.evaStudentItemId = evaStudentItemId;
    }
}
