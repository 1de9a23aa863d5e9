/*
 * Callbacks a tab host implements for its uploads: server replies arrive wrapped in Response,
 * while a batch of files and the overall outcome arrive as plain values with a success flag.
 */
package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.network.response.Response;

import java.util.LinkedList;
import java.util.List;

/**
 * Tab host: receives the results of uploading and storing the head photo and other files.
 */
public interface UploadView extends NetFailCallback {

    void onImagesUploaded(Response<List<UpLoadFileImgBean>> response);

    void onCommonResult(Response<CommonBean> response);

    void onHeadImgModified(Response<CommonBean> response);

    /**
     * Gets the files as a LinkedList together with a flag telling whether the batch succeeded.
     */
    void onFilesUploaded(LinkedList<UpLoadFileBean> files, boolean isSuccess);

    void onAvatarUploaded(Response<UploadAvaterBean> response);

    void onUploadResult(boolean isSuccess);
}
