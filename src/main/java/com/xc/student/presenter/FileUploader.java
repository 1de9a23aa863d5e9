/*
 * Adapts ImageUploadPresenter, which reports through the broad UploadView callbacks, to the
 * narrower InputInfoView that a form screen implements. upload starts the presenter with its fixed
 * image key. reset forwards to clearFileList and release forwards to dispose. Only the progress
 * flag, the file list and failures are passed on; the image, common, head image and avatar results
 * are ignored. Every getNetFail overload ends in onUploadFailed with a message string.
 */
package com.xc.student.presenter;

import android.content.Context;

import com.xc.student.MiddleStudentApplication;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.bean.UploadAvaterBean;
import com.xc.student.network.exception.CustomException;
import com.xc.student.network.response.Response;
import com.xc.student.view.InputInfoView;
import com.xc.student.view.UploadView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Uploads picked images one by one to a multipart url (relative to the base URL) through
 * ImageUploadPresenter: unless already compressed they are first compressed into /compressImage.
 * Reports to an InputInfoView: setUploading(true) once the compressed copies are ready, the
 * uploaded files, or the failure's message.
 */
public class FileUploader implements UploadView {
    private InputInfoView view;
    private ImageUploadPresenter presenter;

    public FileUploader(InputInfoView view) {
        this.view = view;
        this.presenter = new ImageUploadPresenter(this);
    }

    public void upload(Context context, String url, ArrayList<String> paths, boolean compressed) {
        presenter.uploadFiles(context, url, ImageUploadPresenter.UPLOAD_IMG_KEY, paths, compressed);
    }

    public void reset() {
        presenter.clearFileList();
    }

    public void release() {
        presenter.dispose();
    }

    @Override
    public void onUploadResult(boolean isSuccess) {
        view.setUploading(isSuccess);
    }

    @Override
    public void onFilesUploaded(LinkedList<UpLoadFileBean> files, boolean isSuccess) {
        // The LinkedList is copied into a new ArrayList because the view takes that type. Later
        // changes to the presenter's list do not reach the copy.
        view.onUploadFinished(new ArrayList<>(files), isSuccess);
    }

    @Override
    public void onImagesUploaded(Response<List<UpLoadFileImgBean>> response) {
    }

    @Override
    public void onCommonResult(Response<CommonBean> response) {
    }

    @Override
    public void onHeadImgModified(Response<CommonBean> response) {
    }

    @Override
    public void onAvatarUploaded(Response<UploadAvaterBean> response) {
    }

    @Override
    public void getNetFail() {
        // No message is known here, so the view gets an empty string.
        view.onUploadFailed("");
    }

    @Override
    public void getNetFail(int messageId) {
        // The id is resolved through the application context, so it must be a string resource id.
        view.onUploadFailed(MiddleStudentApplication.mContext.getString(messageId));
    }

    @Override
    public void getNetFail(Throwable throwable) {
        view.onUploadFailed(CustomException.getErrowMsg(throwable));
    }

    @Override
    public void getNetFail(int exceptionCode, int messageId) {
        // The exception code is dropped; only the message id reaches the view.
        getNetFail(messageId);
    }

    @Override
    public void getNetFail(int exceptionCode, String message) {
        view.onUploadFailed(message);
    }

    @Override
    public void getNetFail(String exceptionMessage) {
        view.onUploadFailed(exceptionMessage);
    }

    @Override
    public void getNetFail(String exceptionCode, String message) {
        view.onUploadFailed(message);
    }
}
