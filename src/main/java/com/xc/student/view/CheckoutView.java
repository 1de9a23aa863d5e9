package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CheckoutProgressBean;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Review tab: receives the review progress of each first-level node.
 */
public interface CheckoutView extends NetFailCallback {

    /**
     * One entry per first-level node, wrapped in Response.
     */
    void onCheckoutProgressLoaded(Response<List<CheckoutProgressBean>> response);
}
