package com.xc.student.publicity.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.EmptyBean;
import com.xc.student.network.response.Response;

/**
 * Receives the reply (every code) to saving a comment or a signature.
 */
public interface CommentView extends NetFailCallback {

    /**
     * Every reply code arrives here; the view checks it.
     */
    void onCommentResult(Response<EmptyBean> response);

    /**
     * Every reply code arrives here; the view checks it.
     */
    void onSignatureSubmitted(Response<EmptyBean> response);
}
