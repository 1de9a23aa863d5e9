/*
 * Sends an SMS verification code to the bound parent phone passed in the intent, checks the code
 * the user types, and on success opens SetNewSignaturePwdActivity. A tap on the get-code button
 * goes through requestVerifyCode to the presenter. The answer comes back in onVerifyCodeResponse,
 * which starts a 60-second countdown or, on code "1000", asks for a captcha image; the captcha
 * dialog then calls requestVerifyCode again with the typed answer. The next button goes through
 * checkInput and validCode to onValidCodeResult. The flags counting, codeSent and codeResent carry
 * state between these callbacks and decide which toasts and button states appear.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

public class UpdateSignaturePwdActivity extends BaseActivity implements FindPwdInputView {

    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;
    @BindView(R.id.find_pwd_hint_number)
    TextView hintNumber;
    @BindView(R.id.find_pwd_code)
    EditText codeEdit;
    @BindView(R.id.input_next_btn)
    Button nextBtn;

    /**
     * Created anew on each successful send and cancelled in onDestroy and onActivityResult, so no
     * tick can touch the views after the screen is gone or reset.
     */
    private CodeCountDownTimer codeTimer;
    /**
     * 验证码发送成功到获取下一步的时间间隔  (时间为秒)
     */
    private int countdownSeconds = 60;
    /**
     * 倒计时获取验证码
     */
    private boolean counting = false;
    //绑定的家长手机号码
    String phoneNumber;
    //所填写的验证码
    String code;
    //手机短信验证码是否获取成功
    boolean codeSent = false;
    //验证码重新获取
    boolean codeResent = false;

    FindPwdInputPresenter verifyCodePresenter;
    Context context;
    CaptchaDialog imageCodeDialog;
    /**
     * Matched in onActivityResult; the method's parameter of the same name shadows it there, hence
     * this.requestCode.
     */
    final int requestCode = 101;

    /**
     * The phone number travels as the "phoneNumber" extra, which initViews reads back.
     */
    public static Intent newIntent(Context context, String phone) {
        Intent intent = new Intent(context, UpdateSignaturePwdActivity.class);
        intent.putExtra("phoneNumber", phone);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_signature_pwd);
        context = this;
        verifyCodePresenter = new FindPwdInputPresenter(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.update_signature_pwd);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        if (!TextUtils.isEmpty(phoneNumber)) {
            String text = "将给您绑定的家长手机号" + RegexUtils.formatPhoneNumber(phoneNumber) + "发验证码";
            // The span runs from just after "号" up to "发", which covers exactly the formatted
            // number: the prefix is 11 characters, so firstIndex is 11.
            int firstIndex = text.indexOf("号") + 1;
            int lastIndex = text.indexOf("发");
            SpannableString spannableStringBuilder = new SpannableString(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.rgb545dff)),
                    firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true argument makes 18 a size in dip rather than pixels.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true), firstIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintNumber.setText(spannableStringBuilder);
        }
        codeEdit.addTextChangedListener(textWatcher);
        // Called before any code is sent, so counting is false and the button's look depends only
        // on whether phoneNumber is a valid mobile number.
        updateGetCodeButton();
        initImageCodeDialog();
        updateNextButton();
    }

    @Override
    @OnClick({R.id.input_next_btn, R.id.get_code_btn})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //获取验证码
            case R.id.get_code_btn:
                // An empty captcha answer is sent on a plain button tap; only the captcha dialog
                // supplies a real one.
                requestVerifyCode("");
                break;
            //下一步
            case R.id.input_next_btn:
                if (!checkInput()) {
                    return;
                }

                // A typed code is not checked until the server has confirmed a send.
                if (!codeSent) {
                    ToastUtils.show(R.string.please_getcode);
                    return;
                }

                if (codeResent) {
                    ToastUtils.show(R.string.reget_code);
                    // No loading indicator was shown on this path; hideLoading is called anyway
                    // before returning.
                    hideLoading();
                    return;
                }
                showLoading();
                // The code sent here is the one checkInput stored just above.
                verifyCodePresenter.validCode("1", phoneNumber, code);
                break;
            default:
                break;
        }
    }

    private boolean checkInput() {
        // Stores the plain code into the field used by validCode, so this must run before
        // the request.
        code = PhoneEditText.getPlainText(codeEdit.getText());
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.user_name_error);
            return false;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.please_input_verification_code);
            return false;
        }
        return true;
    }

    /**
     * 向后台请求验证码
     */
    private void requestVerifyCode(String imageCodeAnswer) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(R.string.phone_is_not_null);
            return;
        }
        // hideLoading runs in onVerifyCodeResponse.
        showLoading();
        verifyCodePresenter.getVerifyCode("1", phoneNumber, imageCodeAnswer);
    }

    /**
     * 排除没有在倒计时的情况，重置，重设获取验证码按钮
     */
    private void resetGetCodeButton(String btnHint) {
        // counting must be cleared first, or updateGetCodeButton would skip restyling the button.
        counting = false;
        getCodeBtn.setText(btnHint);
        updateGetCodeButton();
    }


    private void updateGetCodeButton() {
        if (!counting) {
            // With a missing or non-mobile number, the button stays greyed and unclickable.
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
        imageCodeDialog.setOnConfirmListener(s -> verifyImageCode(s));
        imageCodeDialog.setOnRefreshListener(() -> refreshImageCode());
    }

    /**
     * 定义倒计时类型
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetGetCodeButton(getString(R.string.anew_get_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeBtn.setBackgroundResource(R.drawable.get_code_retry_btn_shape);
            getCodeBtn.setTextColor(getResources().getColor(R.color.rgbaeb3c0));
            getCodeBtn.setClickable(false);
            // The first tick arrives at about 60050 ms, so 60050 / 1000 - 1 gives 59, and the
            // button shows 重试（59）. Near the end, about 1050 ms gives 0, and any negative value is
            // shown as 0.
            int seconds = (int) ((millisUntilFinished / 1000) - 1);
            String btnText = "重试（" + (seconds > 0 ? seconds : 0) + "）";
            getCodeBtn.setText(btnText);
        }
    }

    /**
     * 验证码输入框变化时调用
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the edit-text change matters here; it re-enables or disables the next button as
            // the code length changes.
            updateNextButton();
        }
    };

    private void verifyImageCode(String imageCodeAnswer) {
        // With an empty answer the dialog stays open, so the user can retry.
        if (TextUtils.isEmpty(imageCodeAnswer)) {
            ToastUtils.show(R.string.please_fill_in_the_verification_code);
        } else {
            requestVerifyCode(imageCodeAnswer);
            imageCodeDialog.dismiss();
        }
    }

    /**
     * 刷新图片验证码
     */
    private void refreshImageCode() {
        // Passes 1, where onVerifyCodeResponse passes 0; the result arrives in updateCaptcha or
        // showCaptcha.
        verifyCodePresenter.getCaptcha(1);
    }

    /**
     * 更新下一步按钮
     */
    private void updateNextButton() {
        String code = PhoneEditText.getPlainText(codeEdit.getText());
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phoneNumber)) {
            nextBtn.setBackgroundResource(R.mipmap.default_btn_back_no_click);
            nextBtn.setClickable(false);
        } else {
            // The button becomes clickable only once at least 6 characters are entered, for
            // example "12345" stays disabled and "123456" enables it.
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
    public void onVerifyCodeResponse(final Response<VerifyCodeBean> response) {
        hideLoading();
        // "0" with a true result is the only path that sets codeSent and starts the countdown; "0"
        // with a false result just shows a failure toast.
        if ("0".equals(response.getCode())) {
            if (response.getData().isResult()) {
                ToastUtils.show(R.string.get_verifycode_success);
                codeSent = true;
                codeTimer = new CodeCountDownTimer(countdownSeconds * 1000 + 50, 1000);
                codeTimer.start();
                counting = true;
                codeResent = false;
            } else {
                ToastUtils.show(R.string.get_verifycode_fail);
            }
        } else if ("1000".equals(response.getCode())) {
            // A "1000" code asks the presenter for a captcha image instead of showing an error.
            verifyCodePresenter.getCaptcha(0);
        } else {
            handleError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onValidCodeResult(ValidCodeBean bean) {
        hideLoading();
        if (bean.isResult()) {
            // Started for a result, so a RESULT_OK return can invalidate the current code in
            // onActivityResult.
            startActivityForResult(SetNewSignaturePwdActivity.getStartIntent(context, false, true, false), requestCode);
        } else {
            if (codeResent) {
                ToastUtils.show(R.string.reget_code);
            } else {
                ToastUtils.show(getString(R.string.please_input_right_code));
            }
        }
    }

    @Override
    public void showCaptcha(Bitmap imageCode) {
        // Each image shown clears the dialog's previous input first.
        if (imageCodeDialog != null) {
            imageCodeDialog.clear();
            imageCodeDialog.setCaptchaImage(imageCode);
            imageCodeDialog.show();
        }
    }

    @Override
    public void updateCaptcha(Bitmap imageCode) {
        // Unlike showCaptcha, this only swaps the image in a dialog that may already be open.
        if (imageCodeDialog != null) {
            imageCodeDialog.clear();
            imageCodeDialog.setCaptchaImage(imageCode);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps late presenter callbacks from reaching a destroyed activity.
        verifyCodePresenter.detachView();
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // Forces the user to fetch a new code before the next screen can be opened again.
            codeResent = true;
            resetGetCodeButton(getString(R.string.anew_get_code));
            if (codeTimer != null) {
                codeTimer.cancel();
            }
        }
    }
}
