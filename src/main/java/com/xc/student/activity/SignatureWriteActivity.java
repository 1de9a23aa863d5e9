/*
 * Handles the drawing screen's clicks and runs save as a chain. The SignatureView bitmap is
 * written to a local file, the presenter uploads that file, and the returned URL is stored as the
 * student's signature. Loading is shown before the upload and hidden only when onSignSaved closes
 * the screen with RESULT_OK.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.AddUpdateSignRequest;
import com.xc.student.bean.UpLoadFileImgBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.SignatureWritePresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.ImageUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.SignatureWriteView;
import com.xc.student.widget.SignatureView;

import java.util.List;

/**
 * 手写签名: the student draws a signature; save uploads the picture (file/upload) and stores it as
 * the signature (eva/sign/student), then answers RESULT_OK. The screen has its own title bar.
 */
public class SignatureWriteActivity extends BaseActivity implements SignatureWriteView {

    SignatureView signatureView;
    TextView signHint;
    LinearLayout llSignReset;

    private SignatureWritePresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, SignatureWriteActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its layout holds its own title bar, so it is set without the base title bar.
        setContentView(getLayoutInflater().inflate(R.layout.activity_signature_write, null));
        ButterKnife.bind(this);
        titleView.setText(R.string.signature_write);
        presenter = new SignatureWritePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // This replaces the base dispatch without calling super. Back finishes directly, without
        // saveOnLeave; ll_sign_reset clears the drawing; the title bar's right text saves.
        switch (v.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.ll_sign_reset:
                signatureView.clear();
                break;
            case R.id.desc_textView:
                saveSignature();
                break;
            default:
                break;
        }
    }

    private void saveSignature() {
        // An empty drawing stops here, before any file is written.
        if (signatureView.isEmpty()) {
            ToastHelper.showToast(R.string.signature_empty);
            return;
        }
        // A null path means the bitmap could not be written. The user then gets the storage
        // message and nothing is uploaded.
        String path = ImageUtils.saveBitmap("/signature", "sign_", signatureView.getBitmap());
        if (path == null) {
            ToastHelper.showToast(R.string.sd_detection_failure);
            return;
        }
        showLoading();
        // The file is sent under the part name "image".
        presenter.uploadSignature("image", path);
    }

    @Override
    public void onSignatureUploaded(Response<List<UpLoadFileImgBean>> response) {
        AddUpdateSignRequest request = new AddUpdateSignRequest();
        // The stored URL comes from the first entry of the upload response, so that list must hold
        // at least one entry.
        request.setSignImage(response.getData().get(0).getUrl());
        request.setRoleType("student");
        request.setUserId(PreferenceUtils.getString2(AppConfig.userId));
        // The loading dialog from saveSignature is still showing while this second request runs.
        presenter.addOrUpdateSign2(request);
    }

    @Override
    public void onSignSaved(Response<Integer> response) {
        hideLoading();
        // RESULT_OK is what SignaturePwdActivity's REQUEST_WRITE branch waits for before it
        // finishes too.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();
        super.onDestroy();
    }
}
