/*
 * Home screen response with four parts: level counts, report counts, the student's evaluation
 * items and the trend list. Only getters exist; each returns the stored reference, which may be
 * null.
 */
package com.xc.student.bean;

import java.util.List;

public class HomeInfoResponse {

    private EvaLevelCountVoBean evaLevelCountVo;
    private EvaReportCountVoBean evaReportCountVo;
    private EvaStudentVoBean evaStudentVo;
    private List<EvaTrendVoItemBean> evaTrendVoList;

    public EvaLevelCountVoBean getEvaLevelCountVo() {
        return evaLevelCountVo;
    }

    public EvaReportCountVoBean getEvaReportCountVo() {
        return evaReportCountVo;
    }

    public EvaStudentVoBean getEvaStudentVo() {
        return evaStudentVo;
    }

    public List<EvaTrendVoItemBean> getEvaTrendVoList() {
        return evaTrendVoList;
    }
}
