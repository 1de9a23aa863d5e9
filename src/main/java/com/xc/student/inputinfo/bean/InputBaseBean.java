/*
 * Mutable carrier for four ids: the evaluation id, the first-level item id, the item id and the
 * student id. Every field has a getter and a setter and stays null until it is set.
 */
package com.xc.student.inputinfo.bean;

public class InputBaseBean {
    private String evaFirstItemId;
    private String evaId;
    private String evaItemId;
    private String studentId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getEvaFirstItemId() {
        return evaFirstItemId;
    }

    public void setEvaFirstItemId(String evaFirstItemId) {
        this.evaFirstItemId = evaFirstItemId;
    }

    public String getEvaId() {
        return evaId;
    }

    public void setEvaId(String evaId) {
        this.evaId = evaId;
    }

    public String getEvaItemId() {
        return evaItemId;
    }

    public void setEvaItemId(String evaItemId) {
        this.evaItemId = evaItemId;
    }
}
