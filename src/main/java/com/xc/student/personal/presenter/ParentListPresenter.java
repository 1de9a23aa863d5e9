/*
 * Fetches the parents of the logged-in student, whose id is read from preferences under
 * AppConfig.userId, and reports to a ParentListView. The request passes through the result
 * transformer and the io/main-thread schedulers. On code "0" the view gets the first parent or
 * null; any other code, and any thrown error, goes to getNetFail.
 */
package com.xc.student.personal.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.ParentModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.personal.bean.ParentListBean;
import com.xc.student.personal.view.ParentListView;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;

import java.util.List;

/**
 * Loads the student's parents and shows the first one, or null when none is bound.
 */
public class ParentListPresenter extends BasePresenter {
    private ParentListView view;

    public ParentListPresenter(ParentListView view) {
        this.view = view;
    }

    public void getParentList() {
        // The subscription joins the inherited compositeDisposable, so disposing that composite
        // ends a request still in flight.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(ParentModel.class)
                .getParentList("student", PreferenceUtils.getString2(AppConfig.userId))
                .compose(ResponseTransformer.<Response<List<ParentListBean>>>handleResult())
                .compose(RxSchedulers.<Response<List<ParentListBean>>>applySchedulers())
                .subscribe(this::handleParentList, view::getNetFail);
        compositeDisposable.add(disposable);
    }

    private void handleParentList(Response<List<ParentListBean>> response) {
        // Only "0" counts as success. For example, a reply with code "0" and an empty or null list
        // calls showParentInfo(null), meaning no parent is bound.
        if (response.getCode().equals("0")) {
            List<ParentListBean> parents = response.getData();
            view.showParentInfo(parents == null || parents.isEmpty() ? null : parents.get(0));
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }
}
