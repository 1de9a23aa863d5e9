/*
 * Fields of the case description (slms), all null until set. InputInfoValidator treats null and
 * blank alike as missing, and checks these fields only when the owning tab's showBG is true.
 */
package com.xc.student.inputinfo.bean;

/**
 * 案例描述（slms）；showBG 只在客户端使用，为 true 时才显示并需填写。
 */
public class CaseDescriptionBean {
    /** 时间 yyyy-MM-dd */
    private String dates;
    /** 地点 */
    private String address;
    /** 获奖情况 */
    private String prizeRemark;
    /** 证明人 */
    private String witness;
    /** 描述，最多 300 字 */
    private String remark;
    /** 图片地址，以 | 分隔 */
    private String imgs;
    /** 描述区块是否显示（达标时） */
    private boolean showBG;

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrizeRemark() {
        return prizeRemark;
    }

    public void setPrizeRemark(String prizeRemark) {
        this.prizeRemark = prizeRemark;
    }

    public String getWitness() {
        return witness;
    }

    public void setWitness(String witness) {
        this.witness = witness;
    }

    /**
     * The validator measures the 300-character limit after trimming, and blank text counts as
     * missing.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Only non-blank entries between '|' separators count toward the image limit of 3, e.g. "a||b"
     * is two images and passes.
     */
    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * InputInfoValidator decides by the tab's showBG, not by this field.
     */
    public boolean isShowBG() {
        return showBG;
    }

    public void setShowBG(boolean showBG) {
        this.showBG = showBG;
    }
}
