/*
 * A patent row (zlpd). InputInfoValidator requires title, patentNo, inventor and dates, and allows
 * at most 10 inventors and 3 images, both counted as non-blank '|'-separated entries. itemTitle
 * leads every validation message of this row.
 */
package com.xc.student.inputinfo.bean;

/**
 * 专利评定（zlpd）；itemTitle 与 showRemind 只在客户端使用。
 */
public class InventionPatentBean {
    /** 序号标题，如 专利1 */
    private String itemTitle;
    /** 是否显示提示 */
    private boolean showRemind;
    /** 专利名称 */
    private String title;
    /** 专利号 */
    private String patentNo;
    /** 发明人，以 | 分隔，最多 10 人 */
    private String inventor;
    /** 授权时间 */
    private String dates;
    /** 图片地址，以 | 分隔 */
    private String imgs;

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

    public String getPatentNo() {
        return patentNo;
    }

    public void setPatentNo(String patentNo) {
        this.patentNo = patentNo;
    }

    /**
     * Counted by splitting on '|': "a|b| |c" holds 3 inventors. A blank value is reported as
     * missing, not as a count of zero.
     */
    public String getInventor() {
        return inventor;
    }

    public void setInventor(String inventor) {
        this.inventor = inventor;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    /**
     * '|'-joined image addresses; the limit of 3 counts only non-blank entries.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
