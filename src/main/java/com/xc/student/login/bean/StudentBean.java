/*
 * Carries the student record of the cached user information, together with a nested object holding
 * the grade and class names. Fields are only read through getters, except idPhotoUrl, which also
 * has a setter.
 */
package com.xc.student.login.bean;

/**
 * The student of the cached user information (pref "userInfo", field student; user/info).
 */
public class StudentBean {

    private String id;
    private String name;
    private String idPhotoUrl;
    private String rosterNo;
    private String schoolName;
    /** 0 = 男, 1 = 女. */
    private int sex;
    private String nation;
    private String birth;
    private String politics;
    private String idCard;
    private String duty;
    /**
     * Grade and class names are nested here rather than held as flat fields.
     */
    private GradeClassesInfo gradeClassesInfo;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdPhotoUrl() {
        return idPhotoUrl;
    }

    /**
     * The only setter, so the photo url is the one value that can be replaced on an existing
     * instance.
     */
    public void setIdPhotoUrl(String idPhotoUrl) {
        this.idPhotoUrl = idPhotoUrl;
    }

    public String getRosterNo() {
        return rosterNo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirth() {
        return birth;
    }

    public String getPolitics() {
        return politics;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDuty() {
        return duty;
    }

    public GradeClassesInfo getGradeClassesInfo() {
        return gradeClassesInfo;
    }

    /** The student's grade and class names. */
    public static class GradeClassesInfo {

        /**
         * Both names are plain strings, read-only through the getters below.
         */
        private String gradeName;
        private String classesName;

        public String getGradeName() {
            return gradeName;
        }

        public String getClassesName() {
            return classesName;
        }
    }
}
