package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.network.response.Response;

/**
 * Edit-report screen: receives the result of saving the edited report.
 */
public interface EditReportSignView extends NetFailCallback {

    /**
     * The result of saving the edited report.
     */
    void onReportUpdated(Response<CommonBean> response);
}
