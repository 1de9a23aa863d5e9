package com.xc.student.personal.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.personal.bean.SignatureInfoBean;

/**
 * Receives the student's stored signature picture.
 */
public interface SignatureView extends NetFailCallback {

    /**
     * Called only on code "0"; bean may be null if the reply had no data.
     */
    void onSignatureInfo(SignatureInfoBean bean);
}
