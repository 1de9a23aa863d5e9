package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Receives the uploaded signature image and the result of saving the signature.
 */
public interface SignatureWriteView extends NetFailCallback {

    /**
     * Called with the records of the uploaded signature image.
     */
    void onSignatureUploaded(Response<List<UpLoadFileImgBean>> response);

    /**
     * Called with the reply to saving the signature; its data is an Integer.
     */
    void onSignSaved(Response<Integer> response);
}
