/*
 * Collects a new password for the security-question reset and hands it, together with the stored
 * answers, to ResetPwdPresenter. onCreate reads back the AnswerQuestionRequest that start packed
 * into the intent. onClick either toggles the password's visibility or checks the password and
 * submits it. onAnswerQuestionResult ends the flow by opening the login screen. The presenter
 * lives from onCreate until onDestroy disposes it.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.AnswerQuestionRequest;
import com.xc.student.bean.CommonBean;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.ResetPwdPresenter;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.ResetPwdView;
import com.xc.student.widget.CleanEditTextNormal;

/**
 * Last step of the security-question flow: the answers that passed are sent again with the new
 * password (user/modify-password-by-user), then the login screen opens.
 */
public class ResetPwdActivity extends BaseActivity implements ResetPwdView {

    private CleanEditTextNormal newPwdEdit;
    private ImageView selectBtn;
    private AnswerQuestionRequest request;
    private ResetPwdPresenter presenter;
    private boolean pwdVisible = false;

    /**
     * The request travels as a Serializable extra under "request", and onCreate reads it back
     * under the same key. Commit calls setNewPassword on it, so the screen has to be opened
     * through this method.
     */
    public static void start(Context context, AnswerQuestionRequest request) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        intent.putExtra("request", request);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);
        setTitle(R.string.update_pwd);
        request = (AnswerQuestionRequest) getIntent().getSerializableExtra("request");
        newPwdEdit = findViewById(R.id.reset_new_password);
        selectBtn = findViewById(R.id.select_btn);
        Button commitBtn = findViewById(R.id.new_pwd_commit);
        selectBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        presenter = new ResetPwdPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.select_btn) {
            // Each tap flips the flag. HideReturnsTransformationMethod shows the text plainly,
            // PasswordTransformationMethod masks it, and the eye icon follows the same flag.
            pwdVisible = !pwdVisible;
            newPwdEdit.setTransformationMethod(pwdVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            selectBtn.setImageResource(pwdVisible ? R.mipmap.open_eye_icon : R.mipmap.close_eye_icon);
        } else if (view.getId() == R.id.new_pwd_commit) {
            String newPassword = String.valueOf(newPwdEdit.getText());
            // The space test runs before the length test. So "ab c" gets the space message,
            // "abc12" (5 chars) gets the length message, and only "abc123" or longer with no space
            // is sent.
            if (newPassword.contains(" ")) {
                ToastHelper.showToast(R.string.notice_change_pwd_new);
            } else if (newPassword.length() < 6) {
                ToastHelper.showToast(R.string.pwd_not_less_than);
            } else {
                // The loading dialog stays up until onAnswerQuestionResult hides it.
                showLoading();
                request.setNewPassword(newPassword);
                presenter.setAnswerQuestion2(request);
            }
        }
    }

    @Override
    public void onAnswerQuestionResult(Response<CommonBean> response) {
        // The response body is not read; any call here is treated as success.
        hideLoading();
        ToastHelper.showToast(R.string.update_success);
        LoginActivity.start(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no presenter callback reaches a destroyed screen.
        presenter.dispose();
        super.onDestroy();
    }
}
