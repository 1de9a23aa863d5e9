/*
 * One row of the home list: type holds STATISTICS or TRENDCHAR, and the row carries a trend list
 * and a student evaluation record.
 */
package com.xc.student.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemBean {
    public static final int STATISTICS = 1;//统计
    public static final int TRENDCHAR = 2;//折线图

    private int type;  //1是头部数据 2是趋势图

    private List<EvaTrendVoItemBean> evaTrendVoList;
    private EvaStudentVoBean evaStudentVo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates and stores an empty list on the first read when none is set, so callers can add to
     * the result; passing null to the setter brings this back.
     */
    public List<EvaTrendVoItemBean> getEvaTrendVoList() {
        if (evaTrendVoList == null)
            evaTrendVoList = new ArrayList<>();
        return evaTrendVoList;
    }

    public void setEvaTrendVoList(List<EvaTrendVoItemBean> evaTrendVoList) {
        this.evaTrendVoList = evaTrendVoList;
    }

    public EvaStudentVoBean getEvaStudentVo() {
        return evaStudentVo;
    }

    public void setEvaStudentVo(EvaStudentVoBean evaStudentVo) {
        this.evaStudentVo = evaStudentVo;
    }
}
