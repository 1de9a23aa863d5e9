/*
 * Stores six Strings: a stage value, a remark and four URL fields, each behind a plain getter and
 * setter. Nothing is validated or derived, and every value stays null until it is set.
 */
package com.xc.student.bean;

/**
 * 介绍：当前学段学生资料
 */
public class CurrentStageBean {
    /**
     * evaStage uses camel case, while the other five fields keep underscores in both field and
     * accessor names.
     */
    private String evaStage;
    private String stage_remark;
    /**
     * The URL fields are plain Strings, so no format or scheme check is made when they are stored.
     */
    private String chengji_url;
    private String jishibaogao_url;
    private String baogaodan_url;
    private String suzhidangan_url;

    public String getEvaStage() {
        return evaStage;
    }

    public void setEvaStage(String evaStage) {
        this.evaStage = evaStage;
    }

    public String getStage_remark() {
        return stage_remark;
    }

    public void setStage_remark(String stage_remark) {
        this.stage_remark = stage_remark;
    }

    public String getChengji_url() {
        return chengji_url;
    }

    public void setChengji_url(String chengji_url) {
        this.chengji_url = chengji_url;
    }

    public String getJishibaogao_url() {
        return jishibaogao_url;
    }

    public void setJishibaogao_url(String jishibaogao_url) {
        this.jishibaogao_url = jishibaogao_url;
    }

    public String getBaogaodan_url() {
        return baogaodan_url;
    }

    public void setBaogaodan_url(String baogaodan_url) {
        this.baogaodan_url = baogaodan_url;
    }

    public String getSuzhidangan_url() {
        return suzhidangan_url;
    }

    public void setSuzhidangan_url(String suzhidangan_url) {
        this.suzhidangan_url = suzhidangan_url;
    }

}
