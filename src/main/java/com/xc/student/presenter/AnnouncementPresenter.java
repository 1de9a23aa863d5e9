/*
 * Loads a page of notices for an AnnouncementView. The six-argument loadNoticeList delegates to
 * the seven-argument form with a null type. That form builds the getNoticeList call through
 * NetWorkManager, applies the shared result and scheduler transformers, and routes the outcome to
 * handleResponse or handleError. Each call starts an independent request whose subscription joins
 * compositeDisposable, so overlapping page loads each call back the view.
 */
package com.xc.student.presenter;

import com.xc.student.view.AnnouncementView;
import com.xc.student.base.BasePresenter;
import com.xc.student.bean.AnnouncementResponse;
import com.xc.student.model.AnnouncementModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import io.reactivex.disposables.Disposable;

public class AnnouncementPresenter extends BasePresenter {

    private AnnouncementView view;

    public AnnouncementPresenter(AnnouncementView view) {
        this.view = view;
    }

    /**
     * 公告列表的网络请求
     * @param pageIndex    //  页码
     * @param pageSize   // 页面大小
     */
    public void loadNoticeList(String noticeName,String modelCode, int pageIndex, int pageSize,
                               int status,long comStudentDetailId) {
        // Passing null leaves the notice type unset in the request.
        loadNoticeList(noticeName, modelCode, pageIndex, pageSize, status, comStudentDetailId, null);
    }

    /**
     * The same list of one notice type ("0" ordinary, "1" query notice); null or "" lists all.
     */
    public void loadNoticeList(String noticeName,String modelCode, int pageIndex, int pageSize,
                               int status,long comStudentDetailId, String type) {
        // Every argument goes to getNoticeList unchanged; pageIndex and pageSize are not checked
        // here.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(AnnouncementModel.class)
                .getNoticeList(noticeName,modelCode,pageIndex,pageSize,status,comStudentDetailId,type)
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
            // On code "0" the data is cast to AnnouncementResponse before it reaches the view.
            AnnouncementResponse announcementResponse = (AnnouncementResponse) response.getData();
            view.onAnnouncementsLoaded(announcementResponse);
        } else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Failures without a server response use the single-argument getNetFail.
        view.getNetFail(throwable);
    }
}
