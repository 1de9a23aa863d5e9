/*
 * Couples an item's method string with an ItemMethodBean that holds the detail for it. It also
 * declares fixed string codes for levels, papers, tick, patent, remarks, prize level,
 * self-description and situation notes. Both instance fields have getters and setters and start
 * null.
 */
package com.xc.student.inputinfo.bean;

public class ItemDataBean {
    /**
     * 计算方法
     */
    private String method;

    /**
     * This is set separately from method, and nothing here checks that the sub-bean filled inside
     * it matches the method value.
     */
    private ItemMethodBean itemMethodData;
    /**
     * 考试等级
     */
    public static final String EXAMLEVEL = "exam_level";
    /**
     * 活动等级
     */
    public static final String ACTIIVTYLEVEL = "activity_level";
    /**
     * 学科等级
     */
    public static final String SUBJECTLEVEL = "subject_level";
    /**
     * 论文
     */
    public static final String OPUS = "opus";
    /**
     * 是否通过
     */
    public static final String TICK = "tick";
    /**
     * 专利
     */
    public static final String PATENT = "patent";
    /**
     * 学生评语
     */
    public static final String STUDENTREMARK = "student_remark";
    /**
     * 家长评语
     */
    public static final String PARENTREMARK = "parent_remark";
    /**
     * 班主任评语
     */
    public static final String HEADTEACHERREMARK = "headteacher_remark";
    /**
     * 教师评语
     */
    public static final String TEACHERREMARK = "teacher_remark";

    /**
     * 奖项等级
     */
    public static final String PRIZELEVEL = "prize_level";

    /**
     * 自我描述
     */
    public static final String SELFDESC = "self_desc";

    /**
     * 情况说明
     */
    public static final String EXAMPLEREMAL = "example_remark";


    public ItemMethodBean getItemMethodData() {
        return itemMethodData;
    }

    public void setItemMethodData(ItemMethodBean itemMethodData) {
        this.itemMethodData = itemMethodData;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
