/*
 * Shows a numeric keypad and collects up to six digits in pwdList, drawn as dots in six boxes,
 * with confirm enabled only at six. Confirm sends the joined digits with role "student" and the
 * stored user id to SignaturePwdPresenter. onSignaturePwdSet then branches on the change flag that
 * start sets: it opens the drawing screen, or it submits the signing request through
 * CommentPresenter. A failure from either request clears the digits. Both presenters are disposed
 * in onDestroy.
 */
package com.xc.student.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonBean;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.network.response.Response;
import com.xc.student.personal.adapter.CustomeKeyBoardAdapter;
import com.xc.student.personal.bean.KeyBoardBean;
import com.xc.student.presenter.CommentPresenter;
import com.xc.student.presenter.SignaturePwdPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.EditCommentView;
import com.xc.student.view.SignaturePwdView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名密码: six digits from the keypad are checked (usercenter/checkuserpassword). Then, started
 * by createIntent, the report is signed with the stored signature (eva/sign/save-sign-by-idlist);
 * started by start, the signature is drawn anew (SignatureWriteActivity). Either ends RESULT_OK.
 */
public class SignaturePwdActivity extends BaseActivity implements SignaturePwdView, EditCommentView {

    /**
     * Callers of start compare the request code in their onActivityResult against this value.
     * REQUEST_WRITE is used only inside this screen, for the drawing screen's answer.
     */
    public static final int REQUEST_SIGNATURE_PWD = 103;
    private static final int REQUEST_WRITE = 104;
    /**
     * When this extra is absent it reads as false, which is the sign-the-report path taken by
     * createIntent.
     */
    private static final String EXTRA_CHANGE = "change";

    /**
     * One box per digit, filled in onCreate in the order of the ids array.
     */
    private final TextView[] pwdViews = new TextView[6];
    private Button confirmBtn;
    /**
     * The digits typed so far, in order. onNumberClick's guard keeps it at six or fewer.
     */
    private final List<String> pwdList = new ArrayList<>();
    private boolean change;
    private SignaturePwdPresenter pwdPresenter;
    private CommentPresenter commentPresenter;

    /** Checks the password, then the signature is drawn anew; the caller gets RESULT_OK. */
    public static void start(Context context) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_CHANGE, true);
        ((Activity) context).startActivityForResult(intent, REQUEST_SIGNATURE_PWD);
    }

    /** Checks the password, then signs the report with the stored signature. */
    public static Intent createIntent(Context context) {
        return new Intent(context, SignaturePwdActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_signature_pwd);
        setTitle(R.string.signature_pwd);
        change = getIntent().getBooleanExtra(EXTRA_CHANGE, false);
        pwdPresenter = new SignaturePwdPresenter(this);
        commentPresenter = new CommentPresenter(this);
        int[] ids = {R.id.text_pwd1, R.id.text_pwd2, R.id.text_pwd3, R.id.text_pwd4, R.id.text_pwd5, R.id.text_pwd6};
        for (int i = 0; i < ids.length; i++) {
            pwdViews[i] = findViewById(ids[i]);
        }
        confirmBtn = findViewById(R.id.confirm_signature_btn);
        confirmBtn.setOnClickListener(v -> onConfirm());
        initKeyBoard();
        // Called once so confirm starts disabled with nothing typed. It has to come after
        // confirmBtn is found, because it sets the button's state.
        refreshPwdViews();
    }

    private void initKeyBoard() {
        // Digits 1-9, a blank key, 0 and delete, three to a row.
        List<KeyBoardBean> keys = new ArrayList<>();
        // Traced: i 0..8 give type 1 with numbers "1".."9"; i 9 gives type 3 with an empty number;
        // i 10 gives type 1 with "0"; i 11 gives type 2 with an empty number.
        for (int i = 0; i < 12; i++) {
            KeyBoardBean key = new KeyBoardBean();
            key.setType(i == 9 ? 3 : i == 11 ? 2 : 1);
            key.setNumber(i < 9 ? String.valueOf(i + 1) : i == 10 ? "0" : "");
            keys.add(key);
        }
        RecyclerView keyboard = findViewById(R.id.keyboard_recyclerview);
        // With three columns, the twelve keys make four rows.
        keyboard.setLayoutManager(new GridLayoutManager(this, 3));
        CustomeKeyBoardAdapter adapter = new CustomeKeyBoardAdapter(this);
        keyboard.setAdapter(adapter);
        adapter.setData(keys);
        adapter.setKeyBoardListener(new CustomeKeyBoardAdapter.KeyBoardListener() {
            @Override
            public void onNumberClick(String number) {
                // A seventh digit is ignored, so the boxes and the sent password never exceed six.
                if (pwdList.size() < 6) {
                    pwdList.add(number);
                    refreshPwdViews();
                }
            }

            @Override
            public void onDeleteClick() {
                // Delete on an empty entry does nothing.
                if (pwdList.size() > 0) {
                    pwdList.remove(pwdList.size() - 1);
                    refreshPwdViews();
                }
            }
        });
    }

    private void refreshPwdViews() {
        for (int i = 0; i < pwdViews.length; i++) {
            // With four digits typed, boxes 0 to 3 show a dot and boxes 4 and 5 are blank.
            pwdViews[i].setText(i < pwdList.size() ? "●" : "");
        }
        // Confirm's enabled state, background and text colour switch together, only at exactly six
        // digits.
        boolean full = pwdList.size() == 6;
        confirmBtn.setEnabled(full);
        confirmBtn.setBackgroundResource(full ? R.drawable.update_signature_btn_selector : R.drawable.soe2e2e2ra10);
        confirmBtn.setTextColor(ContextCompat.getColor(this, full ? R.color.update_signature_btn_color : R.color.rgbe2e2e2));
    }

    private void onConfirm() {
        StringBuilder pwd = new StringBuilder();
        for (String digit : pwdList) {
            pwd.append(digit);
        }
        showLoading();
        // The digits are joined in typed order: keys 1,2,3,4,5,6 send "123456".
        pwdPresenter.setSignaturePwd2("student", PreferenceUtils.getString2(AppConfig.userId), pwd.toString());
    }

    @Override
    public void onSignaturePwdSet(Response<CommonBean> response) {
        // On the change path the loading dialog is hidden and the drawing screen opens for a
        // result. This screen stays open until onActivityResult sees that answer.
        if (change) {
            hideLoading();
            startActivityForResult(SignatureWriteActivity.newIntent(this), REQUEST_WRITE);
            return;
        }
        // On the sign path the loading dialog stays up. The request carries the stored signature
        // URL, an empty remark, role "student" and a one-element list holding the student's own
        // id.
        CommonRequestBean request = new CommonRequestBean();
        request.setImage(PreferenceUtils.getString2(AppConfig.signUrl));
        request.setRemark("");
        request.setRoleType("student");
        List<String> studentIdList = new ArrayList<>();
        studentIdList.add(PreferenceUtils.getString2(AppConfig.userId));
        request.setStudentIdList(studentIdList);
        commentPresenter.submitSelfEvaluation(request);
    }

    @Override
    public void onSaveSuccess(Response response) {
        // Reached only on the sign path, after submitSelfEvaluation succeeds.
        hideLoading();
        ToastHelper.showToast(R.string.sign_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the drawing screen closes this one. Backing out of the drawing
        // leaves this screen open with the six digits still entered.
        if (requestCode == REQUEST_WRITE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** A refused password (or signing) clears the digits for a new try. */
    @Override
    public void getNetFail(String exceptionCode, String message) {
        // super hides the loading dialog and shows the toast; codes 90004 and 90007 stay silent
        // but still clear the digits.
        super.getNetFail(exceptionCode, message);
        pwdList.clear();
        refreshPwdViews();
    }

    @Override
    protected void onDestroy() {
        // Both presenters are released, since either may still have a request running.
        pwdPresenter.dispose();
        commentPresenter.dispose();
        super.onDestroy();
    }
}
