/*
 * One evaluation item of a student, with id, title, template item id, status, level and score. The
 * constants name the item states a status can hold. getLevel puts a placeholder in place of a
 * missing level, and getCore uses that level to pick a fixed score or the stored one.
 */
package com.xc.student.bean;

import android.text.TextUtils;

public class EvaStudentItemBean {
    public static final String PASS = "Pass"; //已通过
    public static final String SUBMITED = "Submited"; //待审核
    public static final String REJECT = "Reject";//已打回
    public static final String DRAFTS = "Drafts";//草稿

    private String id;
    private String level;
    private float core;
    private String status;
    private String allowEmptyValue;
    private String title;
    private String tempItemId;

    public String getId() {
        return id;
    }

    /**
     * Null or empty level yields "无", so callers never see an empty level.
     */
    public String getLevel() {
        if (!TextUtils.isEmpty(level)) return level;
        else return "无";
    }

    public String getStatus() {
        return status;
    }

    public String getAllowEmptyValue() {
        return allowEmptyValue;
    }

    public String getTitle() {
        return title;
    }

    public String getTempItemId() {
        return tempItemId;
    }

    /**
     * Levels A, B, C and D map to 100, 75, 50 and 25; any other level, including the "无"
     * placeholder for a missing one, returns the stored core. Example: level "" becomes "无", falls
     * to default and returns core.
     */
    public float getCore() {
        if (!TextUtils.isEmpty(getLevel())) {
            switch (getLevel()) {
                case "A":
                    return 100;
                case "B":
                    return 75;
                case "C":
                    return 50;
                case "D":
                    return 25;
                default:
                    return core;
            }
        }
        return 0;
    }
}
