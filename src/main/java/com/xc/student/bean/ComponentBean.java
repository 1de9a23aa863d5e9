package com.xc.student.bean;

/**
 * One form component: datatype picks the widget, content holds its options as JSON, isnotnull 1
 * marks it required. evaStudentItemId is the saved row it edits (set when an edit is prefilled).
 */
public class ComponentBean {

    private int id;
    private String name;
    private String datatype;
    /**
     * Raw JSON text, parsed into CommonSelectBean options for a Select and ComponentContentBean
     * options for a Radio or Switch.
     */
    private String content;
    private int isnotnull;
    private String remark;
    private int showOrder;
    private String defaultValue;
    /**
     * The only mutable field; it stays 0 unless a prefilled edit sets it.
     */
    private int evaStudentItemId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDatatype() {
        return datatype;
    }

    public String getContent() {
        return content;
    }

    public int getIsnotnull() {
        return isnotnull;
    }

    public String getRemark() {
        return remark;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getEvaStudentItemId() {
        return evaStudentItemId;
    }

    public void setEvaStudentItemId(int evaStudentItemId) {
        this.evaStudentItemId = evaStudentItemId;
    }
}
