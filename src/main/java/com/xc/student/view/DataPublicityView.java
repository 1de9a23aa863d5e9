package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.ClassmateListBean;
import com.xc.student.network.response.Response;

/**
 * Data publicity tab: receives one page of classmates.
 */
public interface DataPublicityView extends NetFailCallback {

    /**
     * One page of classmates, wrapped in Response.
     */
    void onClassmatesLoaded(Response<ClassmateListBean> response);
}
