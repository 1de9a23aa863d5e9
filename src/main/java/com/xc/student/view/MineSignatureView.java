package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.MineSignatureResponse;
import com.xc.student.network.response.Response;

/**
 * My signature screen: receives the stored signature image.
 */
public interface MineSignatureView extends NetFailCallback {

    /**
     * The stored signature image, wrapped in Response.
     */
    void onSignatureLoaded(Response<MineSignatureResponse> response);
}
