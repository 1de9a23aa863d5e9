/*
 * Boolean rather than boolean keeps "not chosen" (null) distinct from false; only null fails the
 * tick check.
 */
package com.xc.student.inputinfo.bean;

/**
 * 打勾（dg）：达标 true，未达标 false，未选择 null。
 */
public class EvaluationBean {
    private Boolean choice;

    public Boolean getChoice() {
        return choice;
    }

    public void setChoice(Boolean choice) {
        this.choice = choice;
    }
}
