/*
 * Runs the student sign-in screen. It prefills user name and password from stored preferences or
 * from extras sent by the password-reset screen, and enables login only while both fields hold six
 * or more characters. On tap it validates the input and hands it to LoginPresenter, which answers
 * through onLoginResponse. Code "0" saves the token, user id, credentials and serialized response,
 * then opens MainActivity and finishes; code "10005" opens FirstResetPwdActivity instead.
 * checkInput refreshes studentCode and password right before each request, and the response
 * handlers read those same fields.
 */
package com.xc.student.login.activity;

import android.app.Activity;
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
import com.xc.student.dialog.ConfirmDialog;
import com.xc.student.login.presenter.LoginPresenter;
import com.xc.student.login.view.LoginView;
import com.xc.student.login.bean.LoginBean;
import com.xc.student.network.response.Response;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.utils.UserSession;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

/**
 * description : 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.login_user_name)
    CleanEditTextNormal userNameEdit;
    @BindView(R.id.login_password)
    CleanEditTextNormal userPwdEdit;
    @BindView(R.id.login_select_btn)
    ImageView selectPwdBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    /**
     * Whether the password is shown as plain text. It starts masked and flips on each tap of the
     * eye button.
     */
    private boolean pwdVisible = false;
    Context context;
    String studentCode;
    String password;
    LoginPresenter presenter;
    /**
     * Set from the "past_due" extra in initViews. Together with UserSession's logoffNotice flag it
     * decides whether the logoff dialog appears.
     */
    boolean pastDue = false;

    /**
     * Shared by both edits, so a change to either one re-evaluates whether login is allowed.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateLoginButton();
        }
    };


    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * A non-Activity context has no task to join, so Android needs FLAG_ACTIVITY_NEW_TASK to start
     * the screen from it.
     */
    public static void start(Context context) {
        Intent intent = newIntent(context);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries credentials for onResume to prefill. SetNewPwdActivity uses this after a successful
     * reset.
     */
    public static Intent newIntent(Context context, String studentCode, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("studentCodeStr", studentCode);
        intent.putExtra("userPwdStr", password);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        presenter = new LoginPresenter(this);
        initViews();
    }

    /**
     * Order matters here. The button state and masking are set first, then the watchers are
     * attached, and only then are the stored values written, so each setText fires the watcher and
     * the button reflects the restored text. With nothing stored, both fields get empty strings
     * and the button stays disabled.
     */
    private void initViews() {
        hideTitleBar(true);
        updateLoginButton();
        togglePwdVisibility();

        userNameEdit.addTextChangedListener(textWatcher);
        userPwdEdit.addTextChangedListener(textWatcher);

        //记住用户名和密码
        String storedName = (String) SpUtils.getString("remember_username", "");
        String storedPwd = (String) SpUtils.getString("remember_password", "");
        userNameEdit.setText(storedName);
        userPwdEdit.setText(storedPwd);
        // Read once at creation. An intent delivered later through onNewIntent leaves this value
        // unchanged.
        pastDue = getIntent().getBooleanExtra("past_due", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume, which runs after this, read the new
        // credential extras.
        setIntent(intent);
        getIntent().putExtras(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Extras override the prefilled values only when a user name is supplied. A user name with
        // no password clears the password field, while no user name leaves both fields as they
        // were.
        studentCode = getIntent().getStringExtra("studentCodeStr");
        password = getIntent().getStringExtra("userPwdStr");

        if (!TextUtils.isEmpty(studentCode)) {
            userNameEdit.setText(studentCode);
            if (!TextUtils.isEmpty(password)) {
                userPwdEdit.setText(password);
            } else {
                userPwdEdit.setText("");
            }
        }
        // Moves the cursor after the last character of the user name.
        if (userNameEdit.getText().length() > 0) {
            userNameEdit.setSelection(userNameEdit.getText().length());
        }
        checkPastDueDialog();
    }

    /**
     * Both flags are cleared before the dialog opens, so later onResume calls in this activity do
     * not show it again.
     */
    private void checkPastDueDialog() {
        if (UserSession.getInstance().logoffNotice && pastDue) {
            pastDue = false;
            UserSession.getInstance().logoffNotice = false;
            ConfirmDialog dialog = new ConfirmDialog(this, view -> onDialogSure(view));
            dialog.setTitleRes(R.string.Logoff_notification).setMessageRes(R.string.info_past_deu_hint).setCancelText("").setCancelEnabled(false).show();
        }
    }

    /**
     * Only the confirm button's id is handled. It sets UserSession.logoffNotice back to true while
     * pastDue stays false.
     */
    private void onDialogSure(View view) {
        if (view.getId() == R.id.sure_btn) {
            pastDue = false;
            UserSession.getInstance().logoffNotice = true;
        }
    }

    @OnClick({R.id.login_select_btn, R.id.login_btn, R.id.forget_password_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_select_btn :
                pwdVisible = !pwdVisible;
                togglePwdVisibility();
                break;
            case R.id.forget_password_btn :
                startActivity(FindPasswordActivity.createIntent(context, PhoneEditText.getTextValue(userNameEdit.getText())));
                break;
            case R.id.login_btn :
                // Loading starts before validation, so every early return after a failed
                // checkInput has to hide it again.
                showLoading();
                newIntent(this);
                if (!checkInput()) { hideLoading(); return; }
                // The presenter reports back through onLoginResponse.
                presenter.login(studentCode, password);
                break;
        }
    }

    /**
     * Reads both fields into studentCode and password, which saveLoginInfo and the reset hand-off
     * later use. Checks run in order: both values present, a password of at least six characters,
     * then a user name of exactly 19 ASCII letters or digits. The first failure shows its toast.
     * For example, a valid 19-character code with password "12345" reports the password rule,
     * while "abc123" with a valid password fails the user-name rule.
     */
    private boolean checkInput() {
        studentCode = PhoneEditText.getTextValue(userNameEdit.getText());
        password = PhoneEditText.getTextValue(userPwdEdit.getText());
        if (TextUtils.isEmpty(studentCode) || TextUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.user_name_and_pwd_not_null));
            return false;
        }
        Matcher userNameMatcher = RegexUtils.getMatcher("^[a-zA-Z\\d]{19}$", studentCode);

        if (password.length() < 6) {
            ToastUtils.show(getString(R.string.pwd_not_less_than));
            return false;
        } else if (!userNameMatcher.matches()){
            ToastUtils.show(getString(R.string.please_input_correct_user_name));
            return false;
        }
        return true;
    }

    // 选择显示或者隐藏密码
    private void togglePwdVisibility() {
        // The caret position is saved because changing the transformation method resets the text
        // selection. Restoring it keeps the caret at the end.
        int editTextPosition = userPwdEdit.getText().length();
        if (pwdVisible) {
            userPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.open_eye_icon);
        } else {
            userPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            selectPwdBtn.setImageResource(R.mipmap.close_eye_icon);
        }
        if (editTextPosition > 0) {
            userPwdEdit.setSelection(editTextPosition);
        }
    }

    /**
     * Enables the button only when both values are non-empty and at least six characters long. For
     * example, user name "abc12" keeps it disabled whatever the password. The 19-character
     * user-name rule is left to checkInput.
     */
    private void updateLoginButton() {
        String userName = PhoneEditText.getTextValue(userNameEdit.getText());
        String pwd = PhoneEditText.getTextValue(userPwdEdit.getText());
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(pwd)) {
            loginBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            loginBtn.setClickable(false);
        } else {
            if (pwd.length() < 6 || userName.length() < 6) {
                loginBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                loginBtn.setClickable(false);
            } else {
                loginBtn.setBackgroundResource(R.mipmap.default_btn_back);
                loginBtn.setClickable(true);
            }
        }

    }



    /**
     * Persists the session token and user id, the credentials from the last checkInput (which
     * initViews prefills later), an "isAutomatic" flag, and the whole LoginBean serialized as
     * JSON.
     */
    private void saveLoginInfo(LoginBean loginBean) {
        Gson gson = new Gson();
        String loginInfo = gson.toJson(loginBean);
        SpUtils.put(SpUtils.KEY_TOKEN, loginBean.getToken());
        SpUtils.put(SpUtils.KEY_USER_ID, loginBean.getUserId());
        SpUtils.put("remember_username", studentCode);
        SpUtils.put("remember_password", password);
        SpUtils.put("isAutomatic", true);
        SpUtils.put("loginInfo", loginInfo);
    }

    @Override
    public void onLoginResponse(Response<LoginBean> response) {
        // Comparing against the literal means a null code falls through to handleError instead of
        // throwing.
        if ("0".equals(response.getCode())) {
            saveLoginInfo(response.getData());
            goToMain();
        } else if ("10005".equals(response.getCode())) {
            //跳转到首次修改密码页面
            hideLoading();
            // The reset screen opens only when the student code, password and user id are all
            // non-empty. Otherwise the tap ends with just the loading indicator hidden.
            String userId = response.getData().getUserId();
            if (!TextUtils.isEmpty(studentCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(userId)) {
                startActivity(FirstResetPwdActivity.createIntent(context, studentCode, password, userId));
            }
        } else {
            handleError(response.getCode(), response.getMsg());
        }
    }

    private void goToMain() {
        // Finishing removes the login screen, so back from MainActivity does not return to it.
        startActivity(MainActivity.newIntent(context));
        finish();
    }







    @Override
    protected void onDestroy() {
        // Releases the presenter's link to this view before the base teardown runs.
        presenter.detachView();
        super.onDestroy();
    }
}
