/*
 * Holds four boolean flags and two summary strings for a record and its parent counterpart, with
 * plain accessors.
 */
package com.xc.student.bean;

/**
 * 加签给打钩的标致
 */
public class PublicityStatusBean {
    /**
     * The four booleans share one declaration and start false. The two Strings start null.
     */
    private boolean isParentSign,isParentSummary,isSign,isSummary;
    private String parentSummary,summary;

    public boolean isParentSign() {
        return isParentSign;
    }

    public void setParentSign(boolean parentSign) {
        isParentSign = parentSign;
    }

    public boolean isParentSummary() {
        return isParentSummary;
    }

    /**
     * setParentSummary and setSummary are overloaded, so the argument type picks the field. For
     * example, setSummary(true) changes isSummary, while setSummary("ok") changes summary.
     */
    public void setParentSummary(boolean parentSummary) {
        isParentSummary = parentSummary;
    }

    public String getParentSummary() {
        return parentSummary;
    }

    public void setParentSummary(String parentSummary) {
        this.parentSummary = parentSummary;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public boolean isSummary() {
        return isSummary;
    }

    public void setSummary(boolean summary) {
        isSummary = summary;
    }
}
