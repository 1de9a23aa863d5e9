package com.xc.student.publicity.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.model.CommentModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.presenter.RxSchedulers;
import com.xc.student.publicity.view.CommentView;

import java.util.Arrays;

import io.reactivex.disposables.Disposable;

/**
 * Signs the report of the listed students (comma-separated ids) with a signature picture and an
 * optional remark (eva/sign/save-sign-by-idlist, as CommentPresenter). The body has no place for
 * evaId and type: the server holds one evaluation, and the signer is the student.
 */
public class SignaturePresenter extends BasePresenter {
    private CommentView view;

    public SignaturePresenter(CommentView view) {
        this.view = view;
    }

    /**
     * evaId and type are not sent. studentIdList must not be null, or split throws.
     */
    public void submitSignature(String studentIdList, String evaId, String image, String remark, String type) {
        CommonRequestBean request = new CommonRequestBean();
        request.setImage(image);
        request.setRemark(remark);
        // The role is always "student".
        request.setRoleType("student");
        // For example, "12,15" gives ["12", "15"] in order. Trailing empty parts are dropped, so
        // "12,15," gives the same list.
        request.setStudentIdList(Arrays.asList(studentIdList.split(",")));
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(CommentModel.class).selfEvaluation(request)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> view.onSignatureSubmitted((Response) response), e -> view.getNetFail(e));
        compositeDisposable.add(disposable);
    }
}
