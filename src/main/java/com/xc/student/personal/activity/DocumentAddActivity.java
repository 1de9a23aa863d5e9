/*
 * Lets the student pick one ID photo, upload it and record its URL as their ID photo. The existing
 * URL arrives as the "documentUrl" extra and decides, in refreshPhotoView, whether the add area or
 * the replace button shows. A tap on either opens MultiImageSelectorActivity with request code 1;
 * the chosen paths go to FileUploader, whose onUploadSuccess shows the first uploaded file and
 * hands its URL to IdPhotoPresenter. When the presenter reports onSubmitted, the URL is written to
 * the shared UserInfoBean student. The compressed-image folder is cleared on start and after each
 * upload success or failure.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.activity.MultiImageSelectorActivity;
import com.xc.student.view.InputInfoView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.MultiImageSelectorBean;
import com.xc.student.bean.UpLoadFileBean;
import com.xc.student.presenter.FileUploader;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.personal.presenter.IdPhotoPresenter;
import com.xc.student.personal.view.IdPhotoView;
import com.xc.student.utils.FileSizeUtils;
import com.xc.student.utils.ImageLoader;
import com.xc.student.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DocumentAddActivity extends BaseActivity implements InputInfoView, IdPhotoView {

    private FileUploader uploadPresenter;
    private IdPhotoPresenter idPhotoPresenter;
    @BindView(R.id.document_photo)
    RoundImageView documentPhoto;
    @BindView(R.id.document_add)
    LinearLayout documentAdd;
    @BindView(R.id.document_update_photo)
    Button documentUpdatePhoto;

    /**
     * The selector is limited to one image, which is why only the first uploaded file is used
     * later.
     */
    private int maxSelectCount = 1;
    /**
     * Set by FileUploader through setUploading; reset to false before each new upload and after a
     * failure.
     */
    private boolean uploading;
    /**
     * Starts as the intent extra, which may be null, and is replaced by the uploaded file's URL;
     * onSubmitted copies it into UserInfoBean.
     */
    private String photoUrl;

    public static Intent newIntent(Context packageContext, String documentUrl) {
        Intent intent = new Intent(packageContext, DocumentAddActivity.class);
        intent.putExtra("documentUrl", documentUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_document);
        setTitle(R.string.document_title);
        photoUrl = getIntent().getStringExtra("documentUrl");
        uploadPresenter = new FileUploader(this);
        idPhotoPresenter = new IdPhotoPresenter(this);
        // Removes compressed images left from an earlier upload before any new selection.
        compressImage();
        refreshPhotoView();
    }

    @OnClick({R.id.document_add, R.id.document_update_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.document_add:
            // Both the empty-state area and the replace button open the same single-image
            // selector.
            case R.id.document_update_photo:
                MultiImageSelectorBean selectorBean = new MultiImageSelectorBean();
                selectorBean.setMaxSelectedCount(maxSelectCount);
                Intent selectImageIntent = MultiImageSelectorActivity.newIntent(this, selectorBean);
                startActivityForResult(selectImageIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return null data; nothing is done then.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 1) {
            uploading = false;
            // The loading indicator stays up through upload and submission; onSubmitted hides it.
            showLoading();
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            if (resultList != null && resultList.size() > 0) {
                // Uploads the selected paths to the given server path, passing the current
                // uploading flag.
                uploadPresenter.upload(this, "middle_school//manager/file/upload", resultList, uploading);
            }
        }
    }

    @Override
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    @Override
    public void onUploadSuccess(List<UpLoadFileBean> uploadFileBeans, boolean isLast) {
        // With one image selected, index 0 is the only uploaded file; its URL is both stored and
        // submitted.
        photoUrl = uploadFileBeans.get(0).getUrl();
        idPhotoPresenter.submitIdPhoto(uploadFileBeans.get(0).getUrl());
        showPhoto(uploadFileBeans);
        compressImage();
    }

    @Override
    public void onUploadFailed(String errorMsg) {
        // BaseActivity handles the error message first; then leftover compressed files are deleted
        // and uploading is reset so another pick can start.
        super.onUploadFailed(errorMsg);
        compressImage();
        uploading = false;
    }

    // Deletes the folder of compressed images left from the upload.
    private void compressImage() {
        FileSizeUtils.deleteFile(FileSizeUtils.getFilePath("/compressImage"));
    }

    /**
     * Gives the same visible state as refreshPhotoView's non-empty branch, but loads the newly
     * uploaded image.
     */
    private void showPhoto(List<UpLoadFileBean> fileBeans) {
        ImageLoader.load(fileBeans.get(0).getUrl(), documentPhoto);
        documentAdd.setVisibility(View.GONE);
        documentUpdatePhoto.setVisibility(View.VISIBLE);
    }

    private void refreshPhotoView() {
        // For example, a null or "" URL shows the add area and hides the replace button; any other
        // value loads the image and shows the replace button.
        if (!TextUtils.isEmpty(photoUrl)) {
            documentAdd.setVisibility(View.GONE);
            documentUpdatePhoto.setVisibility(View.VISIBLE);
            ImageLoader.load(photoUrl, documentPhoto);
        } else {
            documentAdd.setVisibility(View.VISIBLE);
            documentUpdatePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitted() {
        hideLoading();
        // Stores the submitted URL on the shared UserInfoBean student, so that in-memory copy
        // matches what was sent to the server.
        UserInfoBean.getInstance().getStudent().setIdPhotoUrl(photoUrl);
    }
}
