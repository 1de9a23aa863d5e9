package com.xc.student.bean;

/**
 * The student of the stored user information (pref "userInfo", field student).
 */
public class UserInfoBean {

    /**
     * The id is a string, while schoolId and the grade and class ids are ints.
     */
    private String id;
    private int schoolId;
    /**
     * Null unless the stored data sets it, so check it before reading gradeId or classesId.
     */
    private GradeClassesInfo gradeClassesInfo;

    public String getId() {
        return id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public GradeClassesInfo getGradeClassesInfo() {
        return gradeClassesInfo;
    }

    /**
     * The student's grade and class.
     */
    public static class GradeClassesInfo {

        private int gradeId;
        private int classesId;

        public int getGradeId() {
            return gradeId;
        }

        public int getClassesId() {
            return classesId;
        }
    }
}
