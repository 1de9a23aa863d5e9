/*
 * Fetches one announcement's detail by notice id, model code and student detail id, and shows it
 * on an AnnouncementDetailView. loadAnnouncementDetail builds the call via NetWorkManager and
 * applies the shared result and scheduler transformers. Results go to handleResponse or
 * handleError, and the subscription is stored in compositeDisposable.
 */
package com.xc.student.presenter;

import com.xc.student.view.AnnouncementDetailView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.AnnouncementDetailBean;
import com.xc.student.model.AnnouncementDetailModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class AnnouncementDetailPresenter extends BasePresenter {

    private AnnouncementDetailView view;

    public AnnouncementDetailPresenter(AnnouncementDetailView view) {
        this.view = view;
    }

    /**
     * 获取公告详情的网络请求接口
     */
    public void loadAnnouncementDetail(String noticeId,String modelCode,String comStudentDetailId) {
        // All three arguments go to getAnnouncementDetail unchanged, in the same order.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(AnnouncementDetailModel.class)
                .getAnnouncementDetail(noticeId,modelCode,comStudentDetailId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    handleResponse(response);
                }, throwable -> {
                    handleError(throwable);
                });
        compositeDisposable.add(disposable);
    }

    private void handleResponse(Response response) throws Exception {
        if ("0".equals(response.getCode())) {
            // The data is cast to AnnouncementDetailBean, so a successful response must carry that
            // type.
            AnnouncementDetailBean announcementDetailBean = (AnnouncementDetailBean) response.getData();
            view.showDetail(announcementDetailBean);
        } else {
            // Non-zero codes, and a null code, pass the server's code and message to the view
            // instead of the detail.
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }
}
