/*
 * Forces a new password at first sign-in. The user enters the new password twice, and the reset is
 * sent with the user id and the old password. On success, the same screen logs in with the new
 * password and opens the main screen. It acts as both ResetPwdView and LoginView, so
 * onResetRequested starts the login and onLoginResponse finishes it. The student code, old
 * password and user id come only from the extras written by createIntent, and two eye buttons flip
 * each field between masked and plain text.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xc.student.R;
import com.xc.student.activity.MainActivity;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.presenter.LoginPresenter;
import com.xc.student.login.presenter.ResetPwdPresenter;
import com.xc.student.login.view.LoginView;
import com.xc.student.login.view.ResetPwdView;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.network.response.Response;
import com.xc.student.utils.ActivityStack;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

public class FirstResetPwdActivity extends BaseActivity implements ResetPwdView,LoginView {

    @BindView(R.id.new_password_edit)
    CleanEditTextNormal newPwdEdit;
    @BindView(R.id.select_btn)
    ImageView selectBtn;
    @BindView(R.id.second_pwd_edit)
    CleanEditTextNormal secondPwdEdit;
    @BindView(R.id.select_btn_two)
    ImageView selectBtnTwo;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Sends the reset, which is answered through onResetRequested.
     */
    ResetPwdPresenter resetPresenter;

    /**
     * Logs in after the reset, answered through onLoginResponse; both presenters are detached in
     * onDestroy.
     */
    LoginPresenter presenter;

    Context context;
    String studentCode;
    String password;
    String newPassword;
    String confirmPassword;
    String userId ; // 用户id

    /**
     * Both flags start false, so the togglePasswordVisibility call in initViews leaves both fields
     * masked.
     */
    private boolean showNewPwd = false;
    private boolean showConfirmPwd = false;

    /**
     * @param studentCodeStr 用户名
     * @param passwordStr    密码
     */
    public static Intent createIntent(Context context, String studentCodeStr, String passwordStr,String userIdStr) {
        Intent intent = new Intent(context, FirstResetPwdActivity.class);
        intent.putExtra("studentCodeStr", studentCodeStr);
        intent.putExtra("userPwdStr", passwordStr);
        intent.putExtra("userId", userIdStr);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_reset_pwd);
        context = this;
        resetPresenter = new ResetPwdPresenter(this);
        presenter = new LoginPresenter(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.update_pwd);

        studentCode = getIntent().getStringExtra("studentCodeStr");
        password = getIntent().getStringExtra("userPwdStr");
        userId = getIntent().getStringExtra("userId");

        // One watcher serves both fields, because the button depends on both of them.
        newPwdEdit.addTextChangedListener(textWatcher);
        secondPwdEdit.addTextChangedListener(textWatcher);

        updateConfirmButton();
        togglePasswordVisibility();
    }

    @OnClick({R.id.select_btn, R.id.select_btn_two, R.id.confirm_btn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.select_btn) {
            // Flipping one flag and then reapplying both fields leaves the other field unchanged,
            // since its flag is the same.
            showNewPwd = !showNewPwd;
            togglePasswordVisibility();
        } else if (id == R.id.select_btn_two) {
            showConfirmPwd = !showConfirmPwd;
            togglePasswordVisibility();
        } else if (id == R.id.confirm_btn) {
            if (validateInputs()) {
                // The loading indicator stays up through the reset and the login that follows it;
                // only the failure paths hide it.
                showLoading();
                resetPresenter.resetPassword(userId, password, newPassword);
            } else {
                hideLoading();
            }
        }
    }

    private boolean validateInputs() {
        // All three extras must be present; otherwise the user-name error toast is shown and
        // nothing is sent.
        if (!TextUtils.isEmpty(studentCode)
                && !TextUtils.isEmpty(userId)
                && !TextUtils.isEmpty(password)) {
            newPassword = PhoneEditText.getPlainText(newPwdEdit.getText());
            confirmPassword = PhoneEditText.getPlainText(secondPwdEdit.getText());
            if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
                // The 19-letter-or-digit pattern is matched against the student code, not the
                // passwords, and is only checked after the length and equality checks pass.
                String regex = "^[a-zA-Z\\d]{19}$";
                Matcher m = RegexUtils.getMatcher(regex, studentCode);

                // Checks run in this order: both fields at least 6 characters, then equal, then
                // the student code pattern; for example, abc123 and abc124 stop at the mismatch
                // toast.
                if (newPassword.length() >= 6 && confirmPassword.length() >= 6) {
                    if (!newPassword.equals(confirmPassword)) {
                        ToastUtils.showRes(R.string.entered_passwords_differ);
                        return false;
                    }else if (!m.matches()) {
                        ToastUtils.show(getString(R.string.user_name_error));
                        return false;
                    }

                } else {
                    ToastUtils.show(getString(R.string.pwd_not_less_than));
                    return false;
                }
            }else {
                // Names the first empty field, checking the new password before the confirmation.
                if(TextUtils.isEmpty(newPassword)){
                    ToastUtils.show(getString(R.string.please_input_new_pwd));
                } else {
                    ToastUtils.show(getString(R.string.please_confirm_pwd));
                }
                return false;
            }
        } else {
            ToastUtils.showRes(R.string.user_name_error);
            return false;
        }
        return true;
    }

    private void togglePasswordVisibility() {
        // The length is read before swapping the transformation so the cursor can be put back at
        // the end; an empty field is skipped.
        int newPwdCursorPosition = newPwdEdit.getText().length();
        if (showNewPwd) {
            newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            selectBtn.setImageResource(R.mipmap.open_eye_icon);
        } else {
            newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            selectBtn.setImageResource(R.mipmap.close_eye_icon);
        }
        if (newPwdCursorPosition > 0) {
            newPwdEdit.setSelection(newPwdCursorPosition);
        }

        int secondPwdCursorPosition = secondPwdEdit.getText().length();
        if (showConfirmPwd) {
            secondPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            selectBtnTwo.setImageResource(R.mipmap.open_eye_icon);
        } else {
            secondPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            selectBtnTwo.setImageResource(R.mipmap.close_eye_icon);
        }
        if (secondPwdCursorPosition > 0) {
            secondPwdEdit.setSelection(secondPwdCursorPosition);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateConfirmButton();
        }
    };

    private void updateConfirmButton() {
        String newPwd = PhoneEditText.getPlainText(newPwdEdit.getText());
        String confirmPwd = PhoneEditText.getPlainText(secondPwdEdit.getText());
        if (!TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd)) {
            // Uses the same six-character floor as validateInputs, so the button only becomes
            // clickable once both fields can pass the length check.
            if (newPwd.length() >= 6 && confirmPwd.length() >= 6) {
                confirmBtn.setBackgroundResource(R.mipmap.default_btn_back);
                confirmBtn.setClickable(true);
            } else {
                confirmBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                confirmBtn.setClickable(false);
            }
        } else {
            confirmBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            confirmBtn.setClickable(false);
        }
    }

    private void saveLoginInfo(LoginBean body) {
        // The whole login response is stored as JSON next to the token and user id, and
        // isAutomatic is set to true.
        String loginInfo = new Gson().toJson(body);
        SpUtils.put(SpUtils.TOKEN, body.getToken());
        SpUtils.put(SpUtils.USER_ID, body.getUserId());
        SpUtils.put("remember_username", studentCode);
        SpUtils.put("remember_password", newPassword);
        SpUtils.put("isAutomatic", true);
        SpUtils.put("loginInfo", loginInfo);
    }

    @Override
    public void onResetRequested() {
        // newPassword was assigned in validateInputs, which must have passed for the reset to be
        // sent.
        if (!TextUtils.isEmpty(studentCode) && !TextUtils.isEmpty(newPassword)) {
            presenter.login(studentCode, newPassword);
        } else {
            hideLoading();
            ToastUtils.showRes(R.string.user_name_error);
        }
    }

    @Override
    public void onLoginResponse(Response<LoginBean> data) {
        // Only code 0 stores the session; any other code hides the loading indicator and goes to
        // handleError.
        if ("0".equals(data.getCode())) {
            saveLoginInfo(data.getData());
            goToMain();

        } else {
            hideLoading();
            handleError(data.getCode(), data.getMsg());
        }
    }

    private void goToMain() {
        // LoginActivity is finished through ActivityStack and this screen finishes itself, leaving
        // MainActivity in their place.
        ActivityStack.getInstance().finishActivity(LoginActivity.class);
        startActivity(MainActivity.createIntent(context));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both presenters are detached before the base teardown runs.
        presenter.detach();
        resetPresenter.detach();
        super.onDestroy();
    }
}
