package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.ComponentResponse;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Report form (add and edit): receives the form's components and each uploaded picture; told
 * when the pictures are compressed (nothing to do by default).
 */
public interface ComponentLoadView extends NetFailCallback {

    /**
     * The form's components, for both adding and editing.
     */
    void onComponentsLoaded(Response<ComponentResponse> response);

    /**
     * Receives one uploaded picture's result as a list.
     */
    void onImageUploaded(Response<List<UpLoadFileImgBean>> response);

    /**
     * Empty default, so implementers may leave it out.
     */
    default void onCompressFinished(boolean isCompressed) {
    }
}
