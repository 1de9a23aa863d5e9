package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.network.response.Response;

/**
 * Self-summary screen: receives the result of saving the summary.
 */
public interface EditCommentView extends NetFailCallback {

    /**
     * Raw Response with no type argument, so the payload type is unchecked.
     */
    void onSaveSuccess(Response response);
}
