/*
 * Response for an evaluation period: year id, title, term state and the timeline of
 * EvaluationPhaseBean stages. The constants name the term-state codes. getTimeLineList returns the
 * stored list itself, so changing its items changes this response.
 */
package com.xc.student.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class EvaluationPhaseResponse implements Serializable {
    public static final String PRESTART = "PRE_START";//预开始
    public static final String RUNNING = "RUNNING";//进行中
    public static final String END ="END";//已结束

    private int yearsId;
    private String title;
    private ArrayList<EvaluationPhaseBean> timeLineList;
    private String termState;

    public int getYearsId() {
        return yearsId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<EvaluationPhaseBean> getTimeLineList() {
        return timeLineList;
    }

    public String getTermState() {
        return termState;
    }
}
