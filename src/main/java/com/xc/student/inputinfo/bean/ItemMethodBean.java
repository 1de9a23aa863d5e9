/*
 * Holds up to six optional detail beans for an evaluation item, one field per kind, each with a
 * getter and a setter. Nothing links the fields, so any number of them may be set at once and the
 * unset ones stay null. Callers pick the getter that matches the item they are handling and must
 * be ready for a null result.
 */
package com.xc.student.inputinfo.bean;

/**
 * 根据评价项的计算方法确定的bean
 */

public class ItemMethodBean {
    /**
     * 竞赛经历
     */
    private CompetitionActivitiesBean jxpd;

    /**
     * 作品发表情况
     */
    private PublishedWorksBean zppd;

    private EvaluationBean dg;
    /**
     * 发明专利情况
     **/
    private InventionPatentBean zlpd;

    /**
     * 案例描述
     */
    private CaseDescriptionBean slms;

    private FormulationeEditBean bs;


    public FormulationeEditBean getBs() {
        return bs;
    }

    public void setBs(FormulationeEditBean bs) {
        this.bs = bs;
    }

    public EvaluationBean getDg() {
        return dg;
    }

    public void setDg(EvaluationBean dg) {
        this.dg = dg;
    }

    public CompetitionActivitiesBean getJxpd() {
        return jxpd;
    }

    public void setJxpd(CompetitionActivitiesBean jxpd) {
        this.jxpd = jxpd;
    }

    public CaseDescriptionBean getSlms() {
        return slms;
    }

    public void setSlms(CaseDescriptionBean slms) {
        this.slms = slms;
    }

    public InventionPatentBean getZlpd() {
        return zlpd;
    }

    public void setZlpd(InventionPatentBean zlpd) {
        this.zlpd = zlpd;
    }

    public PublishedWorksBean getZppd() {
        return zppd;
    }

    public void setZppd(PublishedWorksBean zppd) {
        this.zppd = zppd;
    }
}
