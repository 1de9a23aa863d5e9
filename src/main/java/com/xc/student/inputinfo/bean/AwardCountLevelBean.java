/*
 * Read-only holder for one prize level entry with eight string fields. It has getters only, with
 * no setters or constructor, so values arrive through reflection-based filling such as the Gson
 * parsing of prizeLevelListVos done in CompetitionLevelBean.
 */
package com.xc.student.inputinfo.bean;

/**
 * [奖项的级别]
 */
public class AwardCountLevelBean {

    private String id;
    private String level;
    private String title;
    private String remark;
    private String types;
    private String code;
    private String name;
    private String parentCode;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypes() {
        return types;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getParentCode() {
        return parentCode;
    }

    @Override
    public String toString() {
        // Every field is printed inside quotes, so a null field appears as 'null' and cannot be
        // told apart from the literal text null.
        return "AwardCountLevelBean{" +
                "id='" + id + '\'' +
                ", level='" + level + '\'' +
                ", title='" + title + '\'' +
                ", remark='" + remark + '\'' +
                ", types='" + types + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", parentCode='" + parentCode + '\'' +
                '}';
    }
}
