/*
 * Wrapper whose data field holds a list of FirstEvaluationDetailBean groups.
 */
package com.xc.student.inputinfo.bean;

import java.util.List;

/**
 * [第一次数据的默认显示]
 */
public class FirstEvaluationBean {

    private List<FirstEvaluationDetailBean> data;

    public List<FirstEvaluationDetailBean> getData() {
        return data;
    }

}
