package com.xc.student.view;

import com.xc.student.base.NetFailCallback;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;

import java.util.List;

/**
 * Receives the uploaded head photo and the result of storing it on the account.
 */
public interface AvatarUploadView extends NetFailCallback {

    /**
     * The uploaded files arrive as a list, even for one head photo.
     */
    void onUploadSuccess(Response<List<UpLoadFileImgBean>> response);

    /**
     * The result of storing the photo on the account.
     */
    void onModifyHeadImgSuccess(Response<CommonBean> response);
}
