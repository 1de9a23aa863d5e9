/*
 * A published-work row (zppd). InputInfoValidator requires title, periodicalTitle, periodicalNo,
 * level and dates, each non-blank after trimming, and at most 3 non-blank image entries. itemTitle
 * leads every validation message of this row, e.g. "作品1：" followed by the message.
 */
package com.xc.student.inputinfo.bean;

/**
 * 作品评定（zppd）；itemTitle 与 showRemind 只在客户端使用。
 */
public class PublishedWorksBean {
    /** 序号标题，如 作品1 */
    private String itemTitle;
    /** 是否显示提示 */
    private boolean showRemind;
    /** 作品名称 */
    private String title;
    /** 刊物名称 */
    private String periodicalTitle;
    /** 刊号/期数 */
    private String periodicalNo;
    /** 发表范围 */
    private String level;
    /** 发表时间 */
    private String dates;
    /** 图片地址，以 | 分隔 */
    private String imgs;

    /**
     * A null itemTitle leaves the messages without a prefix.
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPeriodicalTitle() {
        return periodicalTitle;
    }

    public void setPeriodicalTitle(String periodicalTitle) {
        this.periodicalTitle = periodicalTitle;
    }

    public String getPeriodicalNo() {
        return periodicalNo;
    }

    public void setPeriodicalNo(String periodicalNo) {
        this.periodicalNo = periodicalNo;
    }

    /**
     * Checked only for being non-blank; its value is not compared with any list.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    /**
     * "a|b|c|d" gives one image message, since 4 non-blank entries exceed 3.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
