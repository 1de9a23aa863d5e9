/*
 * Saves the URL of an already uploaded ID photo on the current student through
 * UploadFileModel.modifyIdPhoto, with role type "student" and the user id read from
 * PreferenceUtils. The reply passes ResponseTransformer and RxSchedulers; handleSubmit reports a
 * "0" code through onSubmitted, while other codes and transport errors both go to the view's
 * getNetFail, in its code-and-message and its Throwable forms. The subscription is kept in the
 * inherited compositeDisposable.
 */
package com.xc.student.personal.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.bean.CommonBean;
import com.xc.student.model.UploadFileModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.view.IdPhotoView;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

/**
 * Stores the url of an uploaded ID photo on the student (usercenter/modify-idphotourl).
 */
public class IdPhotoPresenter extends BasePresenter {
    private IdPhotoView view;

    public IdPhotoPresenter(IdPhotoView view) {
        this.view = view;
    }

    public void submitIdPhoto(String url) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadFileModel.class)
                .modifyIdPhoto("student", PreferenceUtils.getString2(AppConfig.userId), url)
                .compose(ResponseTransformer.<Response<CommonBean>>handleResult())
                .compose(RxSchedulers.<Response<CommonBean>>applySchedulers())
                .subscribe(this::handleSubmit, view::getNetFail);
        compositeDisposable.add(disposable);
    }

    private void handleSubmit(Response<CommonBean> response) {
        // getCode cannot be null here, because ResponseTransformer turns a reply without a code
        // into an error before it reaches this method.
        if (response.getCode().equals("0")) {
            view.onSubmitted();
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
}
