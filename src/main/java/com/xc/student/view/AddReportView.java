package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

/**
 * Add-report screen: receives the result of submitting a filled-in report.
 */
public interface AddReportView extends NetFailCallback {

    /**
     * Receives the whole Response wrapper around a CommonBean.
     */
    void onReportSubmitted(Response<CommonBean> response);
}
