/*
 * A prize row (jxpd). Each picked value is kept twice: a code (types, orgLevel, level) and a
 * display name (typesName, orgLevelName, levelName). InputInfoValidator checks only the names
 * together with dates, title and org, so setting just a code leaves the row failing validation.
 * itemTitle leads every validation message of this row.
 */
package com.xc.student.inputinfo.bean;

/**
 * 奖项评定（jxpd）；itemTitle 与 showRemind 只在客户端使用。
 */
public class CompetitionActivitiesBean {
    /** 序号标题，如 奖项1 */
    private String itemTitle;
    /** 是否显示提示 */
    private boolean showRemind;
    /** 获奖时间 */
    private String dates;
    /** 奖项名称 */
    private String title;
    /** 奖项类型编码 */
    private String types;
    /** 奖项类型 */
    private String typesName;
    /** 认证机构名称 */
    private String org;
    /** 认证机构等级编码 */
    private String orgLevel;
    /** 认证机构等级 */
    private String orgLevelName;
    /** 认证等级 id */
    private String level;
    /** 认证等级 */
    private String levelName;
    /** 图片地址，以 | 分隔 */
    private String imgs;

    /**
     * The validator adds this as the prefix "title：" to each message of the row; a null title
     * gives plain messages.
     */
    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public boolean isShowRemind() {
        return showRemind;
    }

    public void setShowRemind(boolean showRemind) {
        this.showRemind = showRemind;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * A blank name fails validation even when types holds a code.
     */
    public String getTypesName() {
        return typesName;
    }

    public void setTypesName(String typesName) {
        this.typesName = typesName;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgLevelName() {
        return orgLevelName;
    }

    public void setOrgLevelName(String orgLevelName) {
        this.orgLevelName = orgLevelName;
    }

    /**
     * Level holds the picked id, while the validator checks levelName.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * '|'-joined image addresses; more than 3 non-blank entries give one message.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
