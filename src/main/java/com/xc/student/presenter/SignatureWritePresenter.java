/*
 * Uploads a handwritten signature image as a multipart request and saves a signature record,
 * reporting each result to SignatureWriteView. Both calls go through
 * ResponseTransformer.handleResult and RxSchedulers.applySchedulers, and each disposable joins the
 * inherited compositeDisposable. Code "0" calls onSignatureUploaded or onSignSaved. Other codes go
 * to getNetFail with code and message, and stream errors go to getNetFail with the Throwable.
 */
package com.xc.student.presenter;

import io.reactivex.disposables.Disposable;

import com.xc.student.bean.AddUpdateSignRequest;
import com.xc.student.view.SignatureWriteView;
import com.xc.student.base.BasePresenter;
import com.xc.student.model.SignatureWriteModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SignatureWritePresenter extends BasePresenter {
    private SignatureWriteView view;

    public SignatureWritePresenter(SignatureWriteView view) {
        this.view = view;
    }

    public void uploadSignature(String name, String path) {
        // The file is not opened or checked here. An OkHttp RequestBody built from a File reads
        // the file only when the request is written, so a bad path fails then rather than in this
        // method.
        File file = new File(path);
        RequestBody bodyText = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and keeps the local file name, so /x/sign.png uploads as
        // sign.png. The name is sent as a separate text/plain part.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignatureWriteModel.class).setSignatureWrite(bodyText, imgPart)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleUploadResult(response), e -> handleUploadError(e));
        compositeDisposable.add(disposable);
    }

    private void handleUploadResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onSignatureUploaded(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleUploadError(Throwable e) throws Exception {
        view.getNetFail(e);
    }

    public void addOrUpdateSign2(AddUpdateSignRequest request) {
        // This call is independent of uploadSignature, and nothing here chains the two. If a
        // record must follow an upload, the caller has to wait for onSignatureUploaded before
        // calling it.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(SignatureWriteModel.class).addOrUpdateSign(request)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> handleSignResult(response), e -> handleSignError(e));
        compositeDisposable.add(disposable);
    }

    private void handleSignResult(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onSignSaved(response);
        } else {
            view.getNetFail(response.getCode(), response.getMsg());
        }
    }

    private void handleSignError(Throwable e) throws Exception {
        view.getNetFail(e);
    }
}
