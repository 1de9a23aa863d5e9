/*
 * First step of password recovery: it takes a student code, checks it, and asks the presenter
 * which phone is bound to it. The code can arrive prefilled through the extra written by
 * createIntent. A text watcher keeps the next button's look and clickability in step with the
 * field. A click validates the code and calls queryBindPhone. The result comes back through
 * onPhoneBound, which moves on to FindPwdInputActivity with the code and phone. The presenter is
 * created in onCreate and detached in onDestroy.
 */
package com.xc.student.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.presenter.FindPasswordPresenter;
import com.xc.student.login.view.FindPasswordView;
import com.xc.student.utils.RegexUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

public class FindPasswordActivity extends BaseActivity implements FindPasswordView {

    @BindView(R.id.find_pwd_stunumber_edit)
    CleanEditTextNormal studentCodeEdit;
    @BindView(R.id.next_btn)
    Button nextBtn;

    FindPasswordPresenter presenter;
    /**
     * Holds the prefilled extra at first, then the plain text taken by validateStudentCode;
     * onPhoneBound forwards this value, so it is the code last validated.
     */
    String studentCode;
    Context context;

    /**
     * @param studentCodeStr 用户名
     */
    public static Intent createIntent(Context context, String studentCodeStr) {
        Intent intent = new Intent(context, FindPasswordActivity.class);
        // The key must match the one read back in initViews.
        intent.putExtra("studentCodeStr", studentCodeStr);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        context = this;
        presenter = new FindPasswordPresenter(this);
        initViews();
    }

    private void initViews() {
        setTitle(R.string.find_pwd);

        studentCode = getIntent().getStringExtra("studentCodeStr");
        // The watcher is added before setText, so a prefilled code also runs updateNextButton.
        studentCodeEdit.addTextChangedListener(codeWatcher);
        if (!TextUtils.isEmpty(studentCode)) {
            studentCodeEdit.setText(studentCode);
        }

        // Also covers the empty case, where setText is skipped, so the button starts disabled.
        updateNextButton();
    }

    /**
     * Initialized with the instance, so it already exists when onCreate reaches initViews.
     */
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

    @OnClick({R.id.next_btn})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.next_btn) {
            // Nothing is sent unless the code passes; validateStudentCode shows its own toasts on
            // failure.
            if (validateStudentCode()) {
                presenter.queryBindPhone(studentCode);
            }
        }
    }

    private boolean validateStudentCode() {
        // Assigns the field as a side effect, so this plain text is both the value sent now and
        // the one forwarded later.
        studentCode = PhoneEditText.getPlainText(studentCodeEdit.getText());
        if (!TextUtils.isEmpty(studentCode)) {
            // Requires exactly 19 ASCII letters or digits: an 18-character code, or one containing
            // a dash, fails and shows the correct-code toast.
            String regex = "^[a-zA-Z\\d]{19}$";
            Matcher m = RegexUtils.getMatcher(regex, studentCode);
            if(!m.matches()){
                ToastUtils.show(getString(R.string.please_input_correct_student_code));
                return false;
            }
        } else {
            ToastUtils.show(getString(R.string.studnet_code_is_not_null));
            return false;
        }
        return true;
    }

    private void updateNextButton() {
        // Only checks for at least 6 characters, which is looser than the 19-character rule
        // applied on click; for example, 10 characters enable the button, but the click still
        // shows the correct-code toast.
        String studentCodeVal = PhoneEditText.getPlainText(studentCodeEdit.getText());
        if (!TextUtils.isEmpty(studentCodeVal)) {
            if (studentCodeVal.length() >= 6) {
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
    public void onPhoneBound(String phone) {
        // An empty or null phone means no phone is bound, so the flow stops here with a toast.
        if (!TextUtils.isEmpty(phone)) {
            startActivity(FindPwdInputActivity.createIntent(context, studentCode, phone));
        } else {
            ToastUtils.showRes(R.string.not_binding_phone);
        }

    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
