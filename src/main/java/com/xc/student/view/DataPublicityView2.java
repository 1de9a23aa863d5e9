package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.PublicityResponseBean;
import com.xc.student.network.response.Response;

/**
 * Publicity rows: receives a student's evaluation tree.
 */
public interface DataPublicityView2 extends NetFailCallback {

    /**
     * A student's evaluation tree, wrapped in Response.
     */
    void onPublicityLoaded(Response<PublicityResponseBean> response);
}
