/*
 * Lets the user choose a new login password and submits it through NewLoginPwdPresenter, using the
 * username stored under remember_username. A text watcher makes the commit button clickable only
 * while the plain text is at least six characters long, and the eye icon switches between masked
 * and plain display. On submit the input is checked again, including that the username is exactly
 * 19 letters or digits, before updatePassword is called. On success the new password is saved as
 * remember_password and ModifyLoginPwdActivity and this screen are closed.
 */
package com.xc.student.personal.activity;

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
import com.xc.student.utils.ActivityStack;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

public class SetNewLoginPwdActivity extends BaseActivity implements NewLoginPwdView {

    private NewLoginPwdPresenter presenter;

    Context activity;
    @BindView(R.id.new_pwd_commit)
    Button commitBtn;

    @BindView(R.id.reset_new_password)
    CleanEditTextNormal newPwdEdit;
    @BindView(R.id.select_btn)
    ImageView selectPwdBtn;

    //输入的新密码
    String newPassword;
    /**
     * Loaded once in initView; validateInput rejects an empty value before any request is sent.
     */
    String username;

    //密码是否明文显示
    private boolean passwordVisible = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SetNewLoginPwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_pwd);
        activity = this;
        presenter = new NewLoginPwdPresenter(this);
        initView();
    }

    private void initView() {
        setTitle(R.string.update_pwd);
        username = SpUtils.getString("remember_username");
        newPwdEdit.addTextChangedListener(passwordWatcher);
        // Sets the disabled state before any typing, because the watcher only fires when the text
        // changes.
        updateCommitButton();
        // passwordVisible is still false here, so the field starts masked with the closed-eye
        // icon.
        togglePasswordVisibility();
    }

    @Override
    @OnClick({R.id.new_pwd_commit, R.id.select_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.new_pwd_commit:
                //点击提交
                if (validateInput()) {
                    showLoading();
                    // An empty string is passed as the second argument; only the username and
                    // newPassword carry values.
                    presenter.updatePassword(username, "", newPassword);
                } else {
                    // No loading is shown on this path; the toast from validateInput explains why
                    // nothing was sent.
                    hideLoading();
                }
                break;
            case R.id.select_btn:
                //开闭眼小标
                passwordVisible = !passwordVisible;
                togglePasswordVisibility();
                break;
        }
    }

    /**
     * Re-evaluates the commit button after each edit; the other two callbacks are empty.
     */
    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateCommitButton();
        }
    };

    private boolean validateInput() {
        if (TextUtils.isEmpty(username)) {
            ToastUtils.show(R.string.user_name_error);
            return false;
        }
        // Uses the same getPlainText as updateCommitButton, so the enable check and this check
        // measure the same text.
        newPassword = PhoneEditText.getPlainText(newPwdEdit.getText());
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(getString(R.string.please_input_new_pwd));
            return false;
        } else {
            //校验密码长度和用户名格式
            Matcher userNameMatcher = RegexUtils.getMatcher("^[a-zA-Z\\d]{19}$", username);
            // Password length is checked before the username pattern, so when both fail only the
            // length toast appears. For example, 18 letters in the username and a 6-character
            // password still fail at the pattern, because it requires exactly 19 characters.
            if (newPassword.length() < 6) {
                ToastUtils.show(getString(R.string.pwd_not_less_than));
                return false;
            } else if (!userNameMatcher.matches()) {
                ToastUtils.show(getString(R.string.user_name_error));
                return false;

            } else {
                return true;
            }
        }
    }

    private void togglePasswordVisibility() {
        // The length is read first so the cursor can be put back at the end of the text after the
        // display mode changes.
        int length = newPwdEdit.getText().length();
        if (passwordVisible) {
            newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.open_eye_icon);
        } else {
            newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.close_eye_icon);
        }
        if (length > 0) {
            newPwdEdit.setSelection(length);
        }
    }

    /**
     * 动态修改提交按钮状态
     */
    private void updateCommitButton() {
        String newPwd = PhoneEditText.getPlainText(newPwdEdit.getText());
        if (!TextUtils.isEmpty(newPwd)) {
            // For example, 5 characters leave the button greyed out and unclickable, and 6 enable
            // it.
            if (newPwd.length() >= 6) {
                commitBtn.setBackgroundResource(R.mipmap.default_btn_back);
                commitBtn.setClickable(true);
            } else {
                commitBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                commitBtn.setClickable(false);
            }
        } else {
            commitBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            commitBtn.setClickable(false);
        }
    }

    @Override
    public void onTitleBackClick() {
        // Leaving by the title bar or by the back key both report RESULT_OK with an empty intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUpdateSuccess() {
        hideLoading();
        // Saves the newPassword that validateInput filled in just before the request was sent.
        SpUtils.putString("remember_password", newPassword);
        ToastUtils.show("修改密码成功!");
        //关闭修改登录密码页
        ActivityStack.getInstance().finishActivity(ModifyLoginPwdActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
