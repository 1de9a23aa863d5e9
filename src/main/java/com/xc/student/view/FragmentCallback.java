package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;

/**
 * Mine tab: receives the result of logging out.
 */
public interface FragmentCallback extends NetFailCallback {

    /**
     * Raw Response with no type argument, so the payload type is unchecked.
     */
    void onLogoutResponse(Response response);
}
