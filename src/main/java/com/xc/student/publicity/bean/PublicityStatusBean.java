/*
 * Holds a student's publicity status: whether the student and the parent have signed and written a
 * summary, and the two summary texts. MyPublicityFragment reads the student flags and summary to
 * label its buttons, and updates them after signing or editing.
 */
package com.xc.student.publicity.bean;

public class PublicityStatusBean {
    private boolean isParentSign;
    private boolean isParentSummary;
    private String parentSummary;
    private String summary;
    private boolean isSign;
    private boolean isSummary;

    public boolean isParentSign() {
        return isParentSign;
    }

    public void setParentSign(boolean parentSign) {
        isParentSign = parentSign;
    }

    public boolean isParentSummary() {
        return isParentSummary;
    }

    public void setParentSummary(boolean parentSummary) {
        isParentSummary = parentSummary;
    }

    public String getParentSummary() {
        return parentSummary;
    }

    /**
     * Overloads the boolean setter of the same name; the argument type decides which field is set.
     */
    public void setParentSummary(String parentSummary) {
        this.parentSummary = parentSummary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setIsSign(boolean sign) {
        isSign = sign;
    }

    public boolean isIsSummary() {
        return isSummary;
    }

    public void setIsSummary(boolean summary) {
        isSummary = summary;
    }
}
