package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.UpLoadFileBean;

import java.util.List;

/**
 * Screens that upload picked images through FileUploader: whether compressed copies are ready,
 * the uploaded files, and a failed upload. onUploadSuccess and onUploadFinished are the same
 * callback under the two names the screens implement.
 */
public interface InputInfoView extends NetFailCallback {

    void setUploading(boolean uploading);

    /**
     * Empty default: implementers override this or onUploadFinished.
     */
    default void onUploadSuccess(List<UpLoadFileBean> uploadFileBeans, boolean isLast) {
    }

    /**
     * Forwards to onUploadSuccess, so an override of onUploadSuccess alone still gets calls made
     * under either name.
     */
    default void onUploadFinished(List<UpLoadFileBean> uploadFileBeans, boolean isLast) {
        onUploadSuccess(uploadFileBeans, isLast);
    }

    void onUploadFailed(String errorMsg);
}
