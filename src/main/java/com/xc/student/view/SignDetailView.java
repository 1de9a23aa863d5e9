package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.PublicityStatusBean;
import com.xc.student.network.response.Response;

/**
 * My publicity tab: receives the signing and summary state.
 */
public interface SignDetailView extends NetFailCallback {

    /**
     * Called with the whole reply, so its code can still report a failed request.
     */
    void onPublicityStatusLoaded(Response<PublicityStatusBean> response);
}
