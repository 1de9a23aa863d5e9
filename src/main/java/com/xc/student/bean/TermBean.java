/*
 * Plain data holder for one school term: ids, school display details, time strings, a subject list
 * kept as one string, and flags for current, year and selection. Values are only stored and
 * returned, and toString prints every field. The two "current" flags are separate fields reached
 * through different accessors, so their values can differ.
 */
package com.xc.student.bean;

public class TermBean {

    private String id;//学期ID
    private String schoolId;//用户所在学校ID
    private String termYear;//年
    private String sysTermId;//学期
    private String createTime;//创建时间
    private String endTime;//结束时间
    private String schoolName;
    private String schoolLogo;
    private String motto;
    /**
     * Held as one unparsed String; nothing in this class splits it into subjects.
     */
    private String subjectMap;//学科列表
    /**
     * Backs isCurrent() and setCurrent; it has no link to the isCurrent field below.
     */
    private boolean current;//是否是当前学期
    /**
     * Separate flag read only by getCurrent(). No setter in this class writes it, so it keeps the
     * value the object was built with, false by default.
     */
    private boolean isCurrent;
    private boolean year;//学年
    private boolean isSelect;
    private String title;

    /**
     * Returns the current field, not isCurrent. Example: after setCurrent(true) this returns true
     * while getCurrent() still returns false.
     */
    public boolean isCurrent() {
        return current;
    }

    /**
     * Despite its name this reads isCurrent, not current; choose the accessor by the field you
     * need.
     */
    public boolean getCurrent() {
        return isCurrent;
    }

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermYear() {
        return termYear;
    }

    public String getSysTermId() {
        return sysTermId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public String getMotto() {
        return motto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermYear(String termYear) {
        this.termYear = termYear;
    }

    public void setSysTermId(String sysTermId) {
        this.sysTermId = sysTermId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getSubjectMap() {
        return subjectMap;
    }

    public void setSubjectMap(String subjectMap) {
        this.subjectMap = subjectMap;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setYear(boolean year) {
        this.year = year;
    }

    /**
     * A true/false flag, not a year value; termYear holds the year text.
     */
    public boolean isYear() {
        return year;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Stores the selection state in isSelect, separate from both current flags.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Lists both current and isCurrent, which makes any mismatch between them visible.
     */
    @Override
    public String toString() {
        return "TermBean{" +
                "id='" + id + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", termYear='" + termYear + '\'' +
                ", sysTermId='" + sysTermId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", schoolLogo='" + schoolLogo + '\'' +
                ", motto='" + motto + '\'' +
                ", subjectMap='" + subjectMap + '\'' +
                ", current=" + current +
                ", isCurrent=" + isCurrent +
                ", year=" + year +
                ", isSelect=" + isSelect +
                ", title='" + title + '\'' +
                '}';
    }
}
