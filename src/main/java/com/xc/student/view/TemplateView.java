/*
 * The picker gets the templates wrapped in a Response and also implements the callbacks
 * NetFailCallback declares.
 */
package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.TemplateResponse;
import com.xc.student.network.response.Response;

/**
 * Template picker: receives the report templates.
 */
public interface TemplateView extends NetFailCallback {

    void onTemplatesLoaded(Response<TemplateResponse> response);
}
