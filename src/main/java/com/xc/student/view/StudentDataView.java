package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CheckVersionBean;
import com.xc.student.network.response.Response;

/**
 * Tab host: receives the newest app version; showUpdate shows the update offer.
 */
public interface StudentDataView extends NetFailCallback {

    /**
     * Called with the newest version known to the server.
     */
    void onCheckVersion(Response<CheckVersionBean> response);

    /**
     * Shows the update offer to the user.
     */
    void showUpdate();
}
