/*
 * Report counts for a class: student count, passed count, submitted count, and a pass rate kept as
 * a string rather than computed here from the counts.
 */
package com.xc.student.bean;

public class EvaReportCountVoBean {
    private int classStudentNum;
    private int passNum;
    private String passRate;
    private int submitedNum;

    public int getClassStudentNum() {
        return classStudentNum;
    }

    public int getPassNum() {
        return passNum;
    }

    public String getPassRate() {
        return passRate;
    }

    public int getSubmitedNum() {
        return submitedNum;
    }
}
