package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.EvaFristLevelReponse;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Record list of one node: receives the records and the result of deleting one.
 */
public interface CheckoutView2 extends NetFailCallback {

    /**
     * The node's records, wrapped in Response.
     */
    void onLevelsLoaded(Response<List<EvaFristLevelReponse>> response);

    /**
     * The result of deleting one record.
     */
    void onDeleteDone(Response<CommonBean> response);
}
