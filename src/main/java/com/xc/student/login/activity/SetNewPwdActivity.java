/*
 * Lets a user set a new password. The caller passes the student code and a code string as extras.
 * The submit button stays disabled until the new password has six or more characters. On submit,
 * the input is validated and all three values go to NewLoginPwdPresenter. When the presenter calls
 * onResetSuccess, the screen opens LoginActivity with the student code and new password as extras,
 * so the login fields come prefilled. Leaving through the title back action or the hardware back
 * key finishes with RESULT_OK.
 */
package com.xc.student.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.presenter.NewLoginPwdPresenter;
import com.xc.student.login.view.NewLoginPwdView;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

public class SetNewPwdActivity extends BaseActivity implements NewLoginPwdView {

    @BindView(R.id.reset_new_password)
    CleanEditTextNormal newPwdEdit;
    @BindView(R.id.select_btn)
    ImageView selectPwdBtn;
    @BindView(R.id.new_pwd_commit)
    Button commitBtn;
    /**
     * Plain-text display flag for the new password, toggled by the eye button.
     */
    private boolean pwdVisible = false;
    Context context;
    String studentCode;
    /**
     * Passed in by the caller and forwarded unchanged to resetPassword.
     */
    String codeStr;
    String newPassword;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCommitButton();
        }
    };

    NewLoginPwdPresenter presenter;



    /**
     * Both extras are read in initViews. studentCode must later be exactly 19 letters or digits.
     */
    public static Intent newIntent(Context context, String codeStr, String studentCode) {
        Intent intent = new Intent(context, SetNewPwdActivity.class);
        intent.putExtra("codeStr", codeStr);
        intent.putExtra("studentCodeStr", studentCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);
        context = this;
        presenter = new NewLoginPwdPresenter(this);
        initViews();
    }



    /**
     * The watcher is attached so later edits keep the button state current. The first
     * updateCommitButton call disables the button because the field starts empty.
     */
    private void initViews() {
        setTitle(R.string.update_pwd);
        studentCode = getIntent().getStringExtra("studentCodeStr");
        codeStr = getIntent().getStringExtra("codeStr");
        newPwdEdit.addTextChangedListener(textWatcher);
        updateCommitButton();
        togglePwdVisibility();

    }
    @OnClick({R.id.select_btn, R.id.new_pwd_commit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.select_btn:
                pwdVisible = !pwdVisible;
                togglePwdVisibility();
                break;
            case R.id.new_pwd_commit :
                if (!checkInput()) { hideLoading(); return; }
                showLoading();
                // newPassword was filled by checkInput just above. The outcome comes back through
                // onResetSuccess.
                presenter.resetPassword(studentCode, codeStr, newPassword);
                break;
        }
    }

    /**
     * Checks run in order: a student code exists, the new password is non-empty, it has at least
     * six characters, and the student code is exactly 19 ASCII letters or digits. Each failure
     * shows a toast and stops. A missing or malformed code reports user_name_error. The field's
     * value is kept in newPassword for the request and for onResetSuccess.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(studentCode)) {
            ToastUtils.show(R.string.user_name_error);
            return false;
        }
        newPassword = PhoneEditText.getTextValue(newPwdEdit.getText());
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getString(R.string.please_input_new_pwd));
            return false;
        }
        Matcher userNameMatcher = RegexUtils.getMatcher("^[a-zA-Z\\d]{19}$", studentCode);
        if (newPassword.length() < 6) {
            ToastUtils.show(getString(R.string.pwd_not_less_than));
            return false;
        } else if (!userNameMatcher.matches()){
            ToastUtils.show(getString(R.string.user_name_error));
            return false;
        }
        return true;
    }

    /**
     * Saves and restores the caret because switching the transformation method resets the
     * selection.
     */
    private void togglePwdVisibility() {
        int editTextPosition = newPwdEdit.getText().length();
        if (pwdVisible) {
            newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.open_eye_icon);
        } else {
            newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.close_eye_icon);
        }
        if (editTextPosition > 0) {
            newPwdEdit.setSelection(editTextPosition);
        }
    }

    /**
     * The button is enabled only at six characters or more. For example, "12345" keeps it disabled
     * and "123456" enables it.
     */
    private void updateCommitButton() {
        String newPwd = PhoneEditText.getTextValue(newPwdEdit.getText());
        if (TextUtils.isEmpty(newPwd)) {
            commitBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            commitBtn.setClickable(false);
        } else {
            if (newPwd.length() < 6) {
                commitBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                commitBtn.setClickable(false);
            } else {
                commitBtn.setBackgroundResource(R.mipmap.default_btn_back);
                commitBtn.setClickable(true);
            }
        }
    }

    /**
     * Same exit as the hardware back key below, so the caller sees RESULT_OK either way.
     */
    @Override
    public void onBackClick() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the base handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResetSuccess() {
        //修改密码成功
        hideLoading();
        // This screen is not finished here. LoginActivity reads the studentCodeStr and userPwdStr
        // extras in onResume.
        startActivity(LoginActivity.newIntent(context, studentCode, newPassword));
        ToastUtils.show("修改密码成功!");
    }
}
