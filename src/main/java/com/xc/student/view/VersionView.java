package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;

/**
 * Tab host: receives whether reporting is open outside the filling stage (data "1").
 */
public interface VersionView extends NetFailCallback {

    /**
     * The data is a String, so compare it with "1" as text.
     */
    void onCheckUserTq(Response<String> response);
}
