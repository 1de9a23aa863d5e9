/*
 * Invites a parent by phone number and name on behalf of the current student, whose id comes from
 * PreferenceUtils, via ParentModel.inviteParent with role type "student". The reply passes
 * ResponseTransformer and RxSchedulers; a "0" code calls onInviteSent, and other codes as well as
 * transport errors go to the view's getNetFail. The subscription is kept in the inherited
 * compositeDisposable.
 */
package com.xc.student.personal.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.bean.CommonBean;
import com.xc.student.model.ParentModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.view.InviteParentView;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

/**
 * Sends an invitation to a parent by phone and name.
 */
public class InviteParentPresenter extends BasePresenter {
    private InviteParentView view;

    public InviteParentPresenter(InviteParentView view) {
        this.view = view;
    }

    public void invite(String phone, String name) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(ParentModel.class)
                .inviteParent("student", PreferenceUtils.getString2(AppConfig.userId), phone, name)
                .compose(ResponseTransformer.<Response<CommonBean>>handleResult())
                .compose(RxSchedulers.<Response<CommonBean>>applySchedulers())
                .subscribe(this::handleInvite, view::getNetFail);
        compositeDisposable.add(disposable);
    }

    private void handleInvite(Response<CommonBean> response) {
        // getCode cannot be null here, because ResponseTransformer turns a reply without a code
        // into an error before this method sees it.
        if (response.getCode().equals("0")) {
            view.onInviteSent();
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
}
