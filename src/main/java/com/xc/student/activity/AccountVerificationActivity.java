/*
 * Asks a student for an account identifier of 19 letters or digits and, once the server accepts
 * it, opens the security question screen for that user. The next button is enabled only while the
 * text is exactly 19 characters long; this is checked for a pre-filled value in onCreate and on
 * each text change. A tap on next runs a stricter pattern check, shows loading and sends the
 * request through the presenter. The result comes back in showQuestions.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.view.AccountVerificationView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.UserQuestionResponse;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.AccountVerificationPresenter;
import com.xc.student.utils.AppUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.MyTextWatcher;
import com.xc.student.widget.PhoneEditText;

import java.util.regex.Matcher;

public class AccountVerificationActivity extends BaseActivity implements AccountVerificationView {

    @BindView(R.id.account_account)
    protected CleanEditTextNormal at_account;

    @BindView(R.id.next_step)
    protected Button nextStep;
    private AccountVerificationPresenter accountPresenter;
    /**
     * Holds the last value read from the input. It is set by onTextChange and the click handler,
     * not by onCreate.
     */
    private String account;

    /**
     * A null or empty account extra simply leaves the input blank.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.setClass(context, AccountVerificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_verfication);
        String title = getResources().getString(R.string.ensure_account);
        setTitleText(title);
        // This local shadows the field of the same name, so the field stays null until the user
        // edits the text or taps next.
        String account = getIntent().getStringExtra("account");
        // The watcher is handed this activity, which provides onTextChange below.
        at_account.addTextChangedListener(new MyTextWatcher(this));
        // A pre-filled account of exactly 19 characters enables the next button straight away,
        // matching onTextChange.
        if (!TextUtils.isEmpty(account)) {
            at_account.setText(account);
            // Places the cursor after the pre-filled text.
            at_account.setSelection(account.length());
            // The raw extra is measured here, while onTextChange measures the text after
            // PhoneEditText.getText.
            if (account.length() == 19) {
                nextStep.setTextColor(getResources().getColor(R.color.white));
                nextStep.setBackgroundResource(R.drawable.login_btn_shape);
                nextStep.setClickable(true);
            }
        }
        accountPresenter = new AccountVerificationPresenter(this);

    }

    @Override
    public void onTextChange() {
        // Example: a 19-character value turns the button white-on-active and clickable. Values of
        // 18 or 20 characters, or an empty field, give the gray background and make it
        // unclickable.
        account = PhoneEditText.getText((at_account.getText()));
        if (!TextUtils.isEmpty(account)) {
            if (account.length() == 19) {
                nextStep.setTextColor(getResources().getColor(R.color.white));
                nextStep.setBackgroundResource(R.drawable.login_btn_shape);
                nextStep.setClickable(true);
            } else {
                nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
                nextStep.setClickable(false);
            }
        } else {
            nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
            nextStep.setClickable(false);
        }
    }


    @OnClick(R.id.next_step)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_step:
                account = PhoneEditText.getText((at_account.getText()));
                // Exactly 19 letters or digits, so the full check here is stricter than the length
                // check in onTextChange.
                String regex = "^[a-zA-Z\\d]{19}$";
                Matcher matches = AppUtils.matchPattern(regex, account);
                // The empty check runs before the pattern check, so an empty field gets its own
                // message. A 19-character value containing a hyphen passes the length check in
                // onTextChange but fails here.
                if (StringUtils.isEmpty(account)) {
                    ToastHelper.showToast(this, getResources().getString(R.string.input_empty_account));
                } else if (!matches.matches()) {
                    ToastHelper.showToast(getString(R.string.please_input_correct_user_name));
                } else {
                    showLoading();
                    // Sends the role "student" with the account. Loading stays visible until
                    // showQuestions hides it.
                    accountPresenter.requestVerification("student", account);
                }
                break;
        }
    }

    @Override
    public void showQuestions(Response<UserQuestionResponse> response) {
        hideLoading();
        // With null data, loading is hidden and the user stays on this screen with no message.
        if (response.getData() != null) {
            AnswerQuestionActivity.start(this, response.getData().getUserQuestionList(), response.getData().getUserId());
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is assigned last in onCreate, so it is null if anything before that
        // assignment threw.
        if (accountPresenter != null) {
            accountPresenter.dispose();
        }
        super.onDestroy();
    }
}
