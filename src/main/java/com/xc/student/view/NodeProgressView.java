package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.NodeProgressResponse;
import com.xc.student.network.response.Response;

/**
 * Home tab: receives the filling progress of each node.
 */
public interface NodeProgressView extends NetFailCallback {

    /**
     * The filling progress of each node, wrapped in Response.
     */
    void onNodeProgressLoaded(Response<NodeProgressResponse> response);
}
