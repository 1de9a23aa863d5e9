/*
 * Makes two independent avatar requests and sends each outcome to the view. uploadAvatar posts an
 * image file as a multipart request with a text needMark part. modifyHeadImg3 sends student, mark,
 * operation and image identifiers. Both requests pass through the same result and scheduler
 * transformers and are stored in the inherited compositeDisposable. A reply with code "0" goes to
 * a success callback, and any other code or error goes to getNetFail.
 */
package com.xc.student.presenter;

import com.xc.student.base.BasePresenter;
import com.xc.student.model.UploadHeadImgModel;
import com.xc.student.network.NetWorkManager;
import com.xc.student.network.response.Response;
import com.xc.student.network.response.ResponseTransformer;
import com.xc.student.view.AvatarUploadView;

import java.io.File;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AvatarUploadPresenter extends BasePresenter {
    private AvatarUploadView view;

    public AvatarUploadPresenter(AvatarUploadView view) {
        this.view = view;
    }

    public void uploadAvatar(String needMark, String imgFilepath) {
        // The path is not checked here. OkHttp reads the file only when the body is written, so a
        // missing file fails during the request rather than at this line.
        File file = new File(imgFilepath);
        //通过requestBody构造器构造requestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),needMark);
        //上传file要用这个：multipart/form-data
        RequestBody fileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //通过上面生成的requestBody与文件名，构造请求体具体内容
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(),fileRequest);

        // The text part and the file part, sent under the form field "file" with the file's own
        // name, are passed to uploadFile in that order.
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadHeadImgModel.class)
                .uploadFile(requestBody,fileBody)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleUploadResponse, this::handleUploadError);
        compositeDisposable.add(disposable);

    }

    private void handleUploadError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

    private void handleUploadResponse(Response response) throws Exception {
        // Only code "0" counts as an uploaded avatar; for example, "2" reports its code and
        // message as a failure.
        if (response.getCode().equals("0")) {
            view.onUploadSuccess(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    /**
     * Nothing here chains this call to uploadAvatar; the caller supplies headImgId and chooses
     * when to call.
     */
    public void modifyHeadImg3(String studentId, String needMark, String operate, String headImgId) {
        Disposable disposable = NetWorkManager.getInstance().getRestAPI(UploadHeadImgModel.class)
                .modifyHeadImg(studentId, needMark,operate, headImgId)
                .compose(ResponseTransformer.<Response>handleResult())
                .compose(RxSchedulers.<Response>applySchedulers())
                .subscribe(this::handleModifyResponse, this::handleModifyError);
        compositeDisposable.add(disposable);
    }

    private void handleModifyResponse(Response response) throws Exception {
        if (response.getCode().equals("0")) {
            view.onModifyHeadImgSuccess(response);
        }else {
            view.getNetFail(response.getCode(),response.getMsg());
        }
    }

    /**
     * Transport or stream errors reach the view as a Throwable, unlike server codes, which use the
     * code and message overload.
     */
    private void handleModifyError(Throwable throwable) throws Exception {
        view.getNetFail(throwable);
    }

}
