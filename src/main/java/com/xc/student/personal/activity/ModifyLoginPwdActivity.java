/*
 * Checks, with an SMS code sent to the bound phone, that the user may change the login password,
 * then opens SetNewLoginPwdActivity. The phone arrives as the "phoneNumber" extra. The get-code
 * button calls FindPwdInputPresenter.getVerifyCode; when the server answers "1000", an image code
 * is fetched and shown in a CaptchaDialog, and entering it requests the SMS code again. A
 * successful send starts ResendCodeTimer, which keeps the button disabled during a countdown. The
 * next button becomes clickable at six or more characters and calls validCode after its checks.
 * The flags counting, codeSent and codeExpired tie these steps together.
 */
package com.xc.student.personal.activity;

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

public class ModifyLoginPwdActivity extends BaseActivity implements FindPwdInputView {

    /**
     * Set to this in onCreate; used to build the intent for the new-password screen.
     */
    Context activityContext;
    @BindView(R.id.find_pwd_code)
    EditText codeEdit;
    @BindView(R.id.find_pwd_hint_number)
    TextView hintNumber;
    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.input_next_btn)
    Button nextBtn;
    /**
     * Created on each successful send; cancelled in onDestroy and when the new-password screen
     * returns OK.
     */
    private ResendCodeTimer resendTimer;
    /**
     * Countdown length in seconds; with the added 50 ms the timer runs 60 * 1000 + 50 = 60050 ms.
     */
    private int resendSeconds = 60;
    /**
     * True while the countdown runs; updateCodeButton then leaves the button alone, so it does not
     * override the disabled look that onTick applies.
     */
    private boolean counting = false;
    /**
     * Set once the server confirms a send; the next button refuses to validate before that.
     */
    boolean codeSent = false;
    /**
     * Set after the code has been used to reach the new-password screen; cleared again on the next
     * successful send.
     */
    boolean codeExpired = false;
    /**
     * Identifies the SetNewLoginPwdActivity result in onActivityResult.
     */
    final int requestCode = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        activityContext = this;
        presenter = new FindPwdInputPresenter(this);
        initView();
    }

    public static Intent newIntent(Context packageContext, String phoneNumber) {
        Intent intent = new Intent(packageContext, ModifyLoginPwdActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        return intent;
    }

    /**
     * Refreshed from the input in validateInput and sent to validCode.
     */
    String verifyCode;
    String phoneNumber;
    FindPwdInputPresenter presenter;
    CaptchaDialog imageCodeDialog;

    private void initView() {
        setTitle(R.string.modify_login_pwd);
        // May be null; then the hint is left as is and updateCodeButton and updateNextButton both
        // keep their buttons disabled.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (!TextUtils.isEmpty(phoneNumber)) {
            String codeHint = "将给您绑定的家长手机号" + RegexUtils.maskPhone(phoneNumber) + "发验证码";
            // start is the index after the first "号" and end is the index of the first "发", so
            // both spans cover the masked number between them.
            int start = codeHint.indexOf("号") + 1;
            int end = codeHint.indexOf("发");
            SpannableString spannableString = new SpannableString(codeHint);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb545dff)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true flag makes 18 a size in dip rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintNumber.setText(spannableString);
        }
        codeEdit.addTextChangedListener(codeWatcher);
        // counting is still false here, so the button style depends only on whether the phone is a
        // valid mobile number.
        updateCodeButton();
        initImageCodeDialog();
        updateNextButton();
    }

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButton();
        }
    };

    @Override
    @OnClick({R.id.get_code_btn, R.id.input_next_btn})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.get_code_btn:
                // The first request carries an empty image code; onImageCodeEntered later calls
                // requestVerifyCode with the typed code.
                requestVerifyCode("");
                break;
            case R.id.input_next_btn:
                if (!validateInput()) {
                    return;
                }
                // A send must have succeeded first; after that, a code already used on the
                // new-password screen is refused.
                if (!codeSent) {
                    ToastUtils.show(R.string.please_getcode);
                    return;
                } else if (codeExpired) {
                    ToastUtils.show(R.string.reget_code);
                    hideLoading();
                    return;
                }
                showLoading();
                // Uses the same "1" first argument as getVerifyCode; the answer arrives in
                // onValidCodeResult.
                presenter.validCode("1", phoneNumber, verifyCode);
                break;
        }
    }

    private boolean validateInput() {
        // Reads the code the same way updateNextButton does, so the text that enabled the button
        // is what gets sent.
        verifyCode = PhoneEditText.getPlainText(codeEdit.getText());
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.user_name_error);
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(R.string.please_input_verification_code);
            return false;
        }
        return true;
    }

    private void requestVerifyCode(String validCode) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.phone_is_not_null);
            return;
        }
        showLoading();
        presenter.getVerifyCode("1", phoneNumber, validCode);
    }

    /**
     * Ends the countdown state and reapplies the enabled or disabled look; used by the timer's
     * onFinish and after returning from the new-password screen.
     */
    private void resetCodeButton(String text) {
        counting = false;
        getCodeBtn.setText(text);
        updateCodeButton();
    }

    private void updateCodeButton() {
        if (!counting) {
            // For example, an empty number or one that MobileNumberChecker rejects keeps the
            // button grey and unclickable.
            if (!TextUtils.isEmpty(phoneNumber) && MobileNumberChecker.isMobileNumber(phoneNumber)) {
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

    private void initImageCodeDialog() {
        imageCodeDialog = new CaptchaDialog(this);
        // Confirm goes to onImageCodeEntered; refresh asks the presenter for a new image.
        imageCodeDialog.setOnConfirmListener(inputCode -> onImageCodeEntered(inputCode));
        imageCodeDialog.setOnRefreshListener(() -> refreshImageCode());
    }

    private void onImageCodeEntered(String inputCode) {
        if (TextUtils.isEmpty(inputCode)) {
            ToastUtils.show(R.string.please_fill_in_the_verification_code);
        } else {
            requestVerifyCode(inputCode);
            // The dialog is dismissed only after a code was typed; an empty entry keeps it open
            // and shows a toast.
            imageCodeDialog.dismiss();
        }
    }

    private void refreshImageCode() {
        // Passes 1 here. The first demand from the server passes 0; the reply arrives through
        // updateCaptcha or showCaptcha.
        presenter.getCaptcha(1);
    }

    private void updateNextButton() {
        String code = PhoneEditText.getPlainText(codeEdit.getText());
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phoneNumber)) {
            nextBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            nextBtn.setClickable(false);
        } else {
            // For example, 5 characters keep the button disabled and 6 or more enable it; no upper
            // limit is checked here.
            if (code.length() >= 6) {
                nextBtn.setBackgroundResource(R.mipmap.default_btn_back);
                nextBtn.setClickable(true);
            } else {
                nextBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
                nextBtn.setClickable(false);
            }
        }
    }

    @Override
    public void onVerifyCodeResponse(Response<VerifyCodeBean> response) {
        hideLoading();
        // "0" means the call itself succeeded; isResult then tells whether the SMS was sent.
        if ("0".equals(response.getCode())) {
            if (response.getData().isResult()) {
                ToastUtils.show(R.string.get_verifycode_success);
                codeSent = true;
                // Runs 60050 ms with a tick every 1000 ms; onTick shows the remaining seconds.
                resendTimer = new ResendCodeTimer(resendSeconds * 1000 + 50, 1000);
                resendTimer.start();
                counting = true;
                // A fresh code clears codeExpired, so validation is allowed again.
                codeExpired = false;
            } else {
                ToastUtils.show(R.string.get_verifycode_fail);
            }
        } else {
            // "1000" means an image code is required first
            if ("1000".equals(response.getCode())) {
                // The image code arrives in showCaptcha, which opens the captcha dialog.
                presenter.getCaptcha(0);
            } else {
                // Any other code goes to BaseActivity's shared error handling with the server's
                // message.
                handleResponseError(response.getCode(), response.getMsg());
            }
        }
    }

    @Override
    public void onValidCodeResult(ValidCodeBean data) {
        hideLoading();
        if (data.isResult()) {
            // Started for a result so onActivityResult can mark the used code as expired.
            startActivityForResult(SetNewLoginPwdActivity.getStartIntent(activityContext), requestCode);
        } else {
            // Tells a code that was already used apart from a wrong code.
            if (codeExpired) {
                ToastUtils.show(R.string.reget_code);
            } else {
                ToastUtils.show(getString(R.string.please_input_right_code));
            }
        }
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        // The dialog is built in initView; clear drops earlier input before the new image is
        // shown.
        if (null != imageCodeDialog) {
            imageCodeDialog.clear();
            imageCodeDialog.setCaptchaImage(bitmap);
            imageCodeDialog.show();
        }
    }

    @Override
    public void updateCaptcha(Bitmap bitmap) {
        // Replaces the image in a dialog that is already showing, without calling show again.
        if (null != imageCodeDialog) {
            imageCodeDialog.clear();
            imageCodeDialog.setCaptchaImage(bitmap);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view from the presenter; the countdown is then cancelled so its ticks stop
        // updating getCodeBtn.
        presenter.detachView();
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the new-password screen returns OK, the code is marked used, the countdown stops
        // and the button is reset so a new code can be requested.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            codeExpired = true;
            resetCodeButton(getString(R.string.anew_get_code));
            if (resendTimer != null) {
                resendTimer.cancel();
            }
        }
    }

    /**
     * Drives the resend countdown shown on the get-code button, disabling it until onFinish resets
     * it.
     */
    class ResendCodeTimer extends CountDownTimer {

        public ResendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetCodeButton(getString(R.string.anew_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reapplies the disabled look, since resetCodeButton or updateCodeButton may
            // have changed the button between ticks.
            getCodeBtn.setBackgroundResource(R.drawable.get_code_retry_btn_shape);
            getCodeBtn.setTextColor(getResources().getColor(R.color.rgbaeb3c0));
            getCodeBtn.setClickable(false);
            // The remaining time is truncated to whole seconds, then 1 is subtracted; for example,
            // 60050 ms gives 60 - 1 = 59, and any value at or below zero shows 0.
            long minute = millisUntilFinished / 1000;
            int seconds = (int) (minute - 1);
            // Shows the number inside full-width parentheses after the retry label.
            String text = "重试（" + (seconds <= 0 ? 0 : seconds) + "）";
            getCodeBtn.setText(text);
        }
    }
}
