/*
 * One stage of an evaluation timeline: a stage code, start and end times as strings, and a current
 * flag that callers can change. The five constants are the stage codes that getEvaluationState
 * turns into display labels. It is Serializable, as is EvaluationPhaseResponse, which holds a list
 * of these.
 */
package com.xc.student.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class EvaluationPhaseBean implements Serializable {
    public final static String DATAINPUT = "Data_Input";
    public final static String DATAAUDIT = "Data_Audit";
    public final static String DATAOPEN = "Data_Open";
    public final static String RESULTOPEN = "Result_Open";
    public final static String RESULT = "Result";

    private String startTime;
    private String evaStage;
    private boolean current;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public String getEvaStage() {
        return evaStage;
    }

    public boolean isCurrent() {
        return current;
    }

    /**
     * The only setter, letting callers mark which stage is current after the data arrives.
     */
    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getEndTime() {
        return endTime;
    }



    /**
     * Returns the label for one of the five codes; null, empty or unknown codes give "". Matching
     * is exact, so "data_input" gives "" while "Data_Input" gives "材料录入期".
     */
    public static String getEvaluationState(String state) {
        if (!TextUtils.isEmpty(state))
            switch (state) {
                case DATAINPUT:
                    return "材料录入期";
                case DATAAUDIT:
                    return "材料审核期";
                case DATAOPEN:
                    return "材料公示期";
                case RESULTOPEN:
                    return "结果公示期";
                case RESULT:
                    return "定型期";
            }
        return "";
    }
}
