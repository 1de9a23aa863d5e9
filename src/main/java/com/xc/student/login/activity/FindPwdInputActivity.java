/*
 * Second step of password recovery: it sends a verification code to the phone bound to the student
 * code, checks the code the user types, and opens SetNewPwdActivity once the code is accepted. The
 * phone and student code arrive as intent extras. Getting a code goes through requestVerifyCode;
 * when the server answers with code 1000, a captcha is fetched and shown in CaptchaDialog, and
 * confirming the dialog repeats the request with the captcha text. A successful send starts
 * ResendTimer, which keeps the get-code button disabled through the countdown. The flags codeSent
 * and needRegetCode decide whether the next button may submit a code for checking.
 */
package com.xc.student.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.dialog.CaptchaDialog;
import com.xc.student.login.presenter.FindPwdInputPresenter;
import com.xc.student.login.view.FindPwdInputView;
import com.xc.student.login.bean.ValidCodeBean;
import com.xc.student.login.bean.VerifyCodeBean;
import com.xc.student.network.response.Response;
import com.xc.student.utils.MobileNumberChecker;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.PhoneEditText;

public class FindPwdInputActivity extends BaseActivity implements FindPwdInputView {

    @BindView(R.id.find_pwd_hint_number)
    TextView hintNumber;
    @BindView(R.id.find_pwd_code)
    EditText codeEdit;
    @BindView(R.id.input_next_btn)
    Button nextBtn;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;

    FindPwdInputPresenter presenter;
    String phoneNumber;
    String studentCode;
    String verifyCode;
    CaptchaDialog captchaDialog;

    Context context;

    /**
     * Stays null until the first successful send.
     */
    private ResendTimer resendTimer;
    /**
     * Length of the resend lockout in seconds; onVerifyCodeResponse turns it into the timer
     * duration.
     */
    private int countdownSeconds = 60;
    /**
     * True while ResendTimer runs; updateGetCodeButton leaves the button alone then, so it cannot
     * be re-enabled mid-countdown.
     */
    private boolean counting = false;

    /**
     * Set once a send succeeds; until then the next button only shows the get-code toast.
     */
    boolean codeSent = false;
    /**
     * Set after SetNewPwdActivity returns RESULT_OK, so a code that was already used cannot be
     * validated again; the next successful send clears it.
     */
    boolean needRegetCode = false;

    /**
     * @param studentCodeStr 用户名
     * @param phoneNumber    电话号码
     */
    public static Intent createIntent(Context context, String studentCodeStr, String phoneNumber) {
        Intent intent = new Intent(context, FindPwdInputActivity.class);
        intent.putExtra("studentCodeStr", studentCodeStr);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_input);
        context = this;
        presenter = new FindPwdInputPresenter(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.find_pwd);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        studentCode = getIntent().getStringExtra("studentCodeStr");
        if (!TextUtils.isEmpty(phoneNumber)) {
            String hintText = "将给您绑定的家长手机号" + RegexUtils.hidePhone(phoneNumber) + "发验证码";
            // The span starts after the first 号, which ends the fixed prefix, and ends at the
            // first 发, which begins the suffix, so it covers whatever hidePhone returned.
            int start = hintText.indexOf("号") + 1;
            int end = hintText.indexOf("发");
            SpannableString spannableString = new SpannableString(hintText);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb545dff)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Passing true makes 18 a dip size rather than a pixel size.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintNumber.setText(spannableString);
        }

        codeEdit.addTextChangedListener(codeWatcher);

        // Enables the get-code button only for a non-empty phone that MobileNumberChecker accepts.
        updateGetCodeButton();

        initCaptchaDialog();

        updateNextButton();
    }

    @Override
    @OnClick({R.id.get_code_btn, R.id.input_next_btn})
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.get_code_btn) {
            // An empty captcha marks a plain request; a captcha is only added after the server
            // asks for one.
            requestVerifyCode("");
        } else if (id == R.id.input_next_btn) {
            if (validateInput()) {
                // There are three outcomes: no code sent yet, the code already spent, or submit
                // the code for checking together with the phone number.
                if (codeSent) {
                    if (needRegetCode) {
                        ToastUtils.showRes(R.string.reget_code);
                        hideLoading();
                    } else {
                        showLoading();
                        presenter.validCode("1", phoneNumber, verifyCode);
                    }
                } else {
                    ToastUtils.showRes(R.string.please_getcode);
                }
            }
        }
    }

    private boolean validateInput() {
        // Kept in the field because onValidCodeResult passes it on to SetNewPwdActivity.
        verifyCode = PhoneEditText.getPlainText(codeEdit.getText());
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showRes(R.string.please_input_verification_code);
                return false;
            }
        } else {
            ToastUtils.showRes(R.string.user_name_error);
            return false;
        }
        return true;
    }

    private void requestVerifyCode(String captcha) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            showLoading();
            presenter.getVerifyCode("1", phoneNumber, captcha);
        } else {
            ToastUtils.showRes(R.string.phone_is_not_null);
        }
    }

    /**
     * Clears counting first so updateGetCodeButton is allowed to restore the enabled or disabled
     * look.
     */
    private void resetGetCodeButton(String text) {
        counting = false;
        getCodeBtn.setText(text);
        updateGetCodeButton();
    }

    private void updateGetCodeButton() {
        if (!counting) {
            if (!TextUtils.isEmpty(phoneNumber) && MobileNumberChecker.isMobile(phoneNumber)) {
                getCodeBtn.setBackgroundResource(R.drawable.get_verification_code_btn_shape);
                getCodeBtn.setTextColor(getResources().getColor(R.color.rgb545dff));
                getCodeBtn.setClickable(true);
            } else {
                getCodeBtn.setBackgroundResource(R.drawable.get_code_retry_btn_shape);
                getCodeBtn.setTextColor(getResources().getColor(R.color.rgbaeb3c0));
                getCodeBtn.setClickable(false);
            }
        }
    }

    private void initCaptchaDialog() {
        captchaDialog = new CaptchaDialog(this);
        // The confirmed captcha text becomes the captcha argument of a new code request.
        captchaDialog.setOnConfirmListener(code -> {
            onCaptchaInput(code);
        });
        captchaDialog.setOnRefreshListener(() -> {
            onCaptchaRefresh();
        });
    }

    private void onCaptchaInput(String text) {
        // An empty captcha keeps the dialog open with a toast; otherwise the dialog closes after
        // the request starts.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showRes(R.string.please_fill_in_the_verification_code);
        } else {
            requestVerifyCode(text);
            captchaDialog.dismiss();
        }
    }

    private void onCaptchaRefresh() {
        presenter.getCaptcha(1);
    }

    private void updateNextButton() {
        // This holds the typed code; six or more characters plus a non-empty phone enable the
        // button.
        String phoneVal = PhoneEditText.getPlainText(codeEdit.getText());
        if (!TextUtils.isEmpty(phoneVal) && !TextUtils.isEmpty(phoneNumber)) {
            if (phoneVal.length() >= 6) {
                nextBtn.setBackgroundResource(R.mipmap.default_btn_back);
                nextBtn.setClickable(true);
            } else {
                nextBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                nextBtn.setClickable(false);
            }
        } else {
            nextBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            nextBtn.setClickable(false);
        }
    }

    @Override
    public void onVerifyCodeResponse(Response<VerifyCodeBean> response) {
        hideLoading();
        // Code 0 with a true result counts as sent; code 0 with a false result only shows a
        // failure toast and starts no timer.
        if ("0".equals(response.getCode())) {
            if (response.getData().isResult()) {
                ToastUtils.showRes(R.string.get_verifycode_success);
                codeSent = true;
                // 60 × 1000 + 50 = 60050 ms in all, with a tick every second; the first tick sees
                // about 60050 ms, which onTick shows as 60050 / 1000 − 1 = 59.
                resendTimer = new ResendTimer(countdownSeconds * 1000 + 50, 1 * 1000);
                resendTimer.start();
                counting = true;
                needRegetCode = false;

            } else {
                ToastUtils.showRes(R.string.get_verifycode_fail);
            }

        } else if ("1000".equals(response.getCode())) {
            // Code 1000 fetches a captcha instead of reporting an error; confirming the dialog
            // then repeats the send with the captcha.
            presenter.getCaptcha(0);

        } else {
            handleError(response.getCode(), response.getMsg());

        }
    }

    @Override
    public void onValidCodeResult(ValidCodeBean bean) {
        hideLoading();
        if (bean.isResult()) {
            // The verified code and the student code go to SetNewPwdActivity; its RESULT_OK comes
            // back through onActivityResult under requestCode.
            startActivityForResult(SetNewPwdActivity.newIntent(context, verifyCode, studentCode), requestCode);

        } else {
            if (needRegetCode) {
                ToastUtils.showRes(R.string.reget_code);
            } else {
                ToastUtils.show(getString(R.string.please_input_right_code));
            }
        }
    }

    class ResendTimer extends CountDownTimer {

        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button text changes to the re-get label and its state
            // is recomputed.
            resetGetCodeButton(getString(R.string.anew_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // The disabled look is applied on every tick, including the first one, which fires
            // right after start.
            getCodeBtn.setBackgroundResource(R.drawable.get_code_retry_btn_shape);
            getCodeBtn.setTextColor(getResources().getColor(R.color.rgbaeb3c0));
            getCodeBtn.setClickable(false);

            // Whole seconds minus one: 60050 ms gives 59, 1500 ms gives 0, and 800 ms gives −1,
            // which the next line shows as 0.
            int second = (int) (millisUntilFinished / 1000 - 1);
            String text = "重试（" + (second <= 0 ? 0 : second) + "）";
            getCodeBtn.setText(text);

        }
    }

    TextWatcher codeWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateNextButton();
        }
    };

    /**
     * Opens the dialog with a fresh image; updateCaptcha below only swaps the image, for refreshes
     * while the dialog is already open.
     */
    @Override
    public void showCaptcha(Bitmap bitmap) {
        if (captchaDialog != null) {
            captchaDialog.clear();
            captchaDialog.setCaptchaImage(bitmap);
            captchaDialog.show();
        }
    }

    @Override
    public void updateCaptcha(Bitmap bitmap) {
        if (captchaDialog != null) {
            captchaDialog.clear();
            captchaDialog.setCaptchaImage(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
        // Cancelling the timer stops further ticks from touching views after the activity is
        // destroyed.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    /**
     * Matches the startActivityForResult call in onValidCodeResult with the check in
     * onActivityResult.
     */
    final int requestCode = 101;

    @Override
    protected void onActivityResult(int rqst, int code, Intent data) {
        super.onActivityResult(rqst, code, data);
        // Only a successful return from SetNewPwdActivity forces a fresh code and ends any
        // countdown, which frees the get-code button at once.
        if (code == RESULT_OK && rqst == requestCode) {
            needRegetCode = true;

            resetGetCodeButton(getString(R.string.anew_get_code));
            if (resendTimer != null) {
                resendTimer.cancel();
            }

        }
    }
}
