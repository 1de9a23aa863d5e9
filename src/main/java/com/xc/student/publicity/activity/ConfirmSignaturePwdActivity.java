/*
 * Collects a six-digit password on an on-screen keypad, then runs three requests in a fixed chain:
 * verify the password, fetch the signature info, and submit the signature for the student ids and
 * evaluation id passed in the intent. Keypad callbacks edit pwdList, and refreshPwdViews mirrors
 * it into the six digit boxes, rebuilds pwd and toggles the confirm button. A confirm click starts
 * verification, and each view callback (onVerifyPwdResult, then onSignatureInfo, then
 * onSignatureSubmitted) starts the next step only on success. A rejected password or a network
 * error clears the entered digits, and a successful submission finishes with RESULT_OK.
 */
package com.xc.student.publicity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.EmptyBean;
import com.xc.student.network.response.Response;
import com.xc.student.personal.presenter.PasswordPresenter;
import com.xc.student.personal.presenter.SignatureInfoPresenter;
import com.xc.student.personal.adapter.CustomeKeyBoardAdapter;
import com.xc.student.personal.bean.KeyBoardBean;
import com.xc.student.personal.bean.SignatureInfoBean;
import com.xc.student.personal.view.PasswordView;
import com.xc.student.personal.view.SignatureView;
import com.xc.student.publicity.presenter.SignaturePresenter;
import com.xc.student.publicity.view.CommentView;
import com.xc.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmSignaturePwdActivity extends BaseActivity implements SignatureView, PasswordView, CommentView {

    @BindView(R.id.keyboard_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_pwd1)
    TextView tvPwd1;
    @BindView(R.id.text_pwd2)
    TextView tvPwd2;
    @BindView(R.id.text_pwd3)
    TextView tvPwd3;
    @BindView(R.id.text_pwd4)
    TextView tvPwd4;
    @BindView(R.id.text_pwd5)
    TextView tvPwd5;
    @BindView(R.id.text_pwd6)
    TextView tvPwd6;

    @BindView(R.id.confirm_signature_btn)
    Button confirmBtn;

    Context context;
    CustomeKeyBoardAdapter keyBoardAdapter;
    /**
     * Twelve key entries built by loadKeyBoardKeys and laid out three per row by the grid in
     * initKeyBoard.
     */
    List<KeyBoardBean> keyBoardList = new ArrayList<>();
    /**
     * Digits entered so far; the keypad listener keeps its size between 0 and 6.
     */
    List<String> pwdList = new ArrayList<>();
    /**
     * Concatenated digits, rebuilt only when pwdList reaches six; the confirm click sends it only
     * at that size.
     */
    String pwd = "";

    String studentIdList;
    String evaId;
    String signatureImage;

    SignaturePresenter signaturePresenter;
    PasswordPresenter passwordPresenter;
    SignatureInfoPresenter studentPresenter;

    /**
     * The extra key "sutdentIdList" must match the key read back in loadIntentExtras exactly.
     */
    public static Intent createIntent(Context context, String sutdentIdList, String evaId) {
        Intent intent = new Intent(context, ConfirmSignaturePwdActivity.class);
        intent.putExtra("sutdentIdList", sutdentIdList);
        intent.putExtra("evaId", evaId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_signature_pwd);
        this.context = this;

        passwordPresenter = new PasswordPresenter(this);
        signaturePresenter = new SignaturePresenter(this);
        studentPresenter = new SignatureInfoPresenter(this);
        // Fills keyBoardList before initKeyBoard creates the adapter, so the adapter receives the
        // complete twelve keys in initKeyBoard.
        loadIntentExtras();

        initKeyBoard();
        // pwdList is empty here, so the button starts unclickable and grey.
        updateConfirmButton();
    }


    private void loadIntentExtras() {
        setTitle(R.string.signature_pwd);
        studentIdList = getIntent().getStringExtra("sutdentIdList");
        evaId = getIntent().getStringExtra("evaId");
        loadKeyBoardKeys();
    }

    @OnClick(R.id.confirm_signature_btn)
    public void OnClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.confirm_signature_btn:
                // Acts only with six digits; updateConfirmButton also makes the button unclickable
                // below six.
                if(pwdList.size()==6) {
                    // The loading indicator stays up through verify, info fetch and submit, and is
                    // hidden at each point where the chain stops.
                    showLoading();
                    passwordPresenter.verifyPassword(pwd);
                }
                break;
        }
    }


    private void initKeyBoard() {
        keyBoardAdapter = new CustomeKeyBoardAdapter(context);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(keyBoardAdapter);
        keyBoardAdapter.setData(keyBoardList);
        keyBoardAdapter.setKeyBoardListener(new CustomeKeyBoardAdapter.KeyBoardListener() {
            @Override
            public void onNumberClick(String number) {
                // A size of 5 or less admits one more digit, so a seventh press is ignored.
                if (pwdList.size() <= 5) {
                    pwdList.add(number);
                    refreshPwdViews();
                }
            }

            @Override
            public void onDeleteClick() {
                // Delete on an empty entry does nothing; otherwise it removes the last digit.
                if (pwdList.size() > 0) {
                    pwdList.remove(pwdList.size() - 1);
                    refreshPwdViews();
                }
            }
        });
    }

    private void loadKeyBoardKeys() {
        // Index 0 to 8 become digits "1" to "9" with type 1, index 9 is a blank type-3 key, index
        // 10 is "0" with type 1, and index 11 is a blank type-2 key, giving a 4-row phone-style
        // layout.
        for (int i = 0; i < 12; i++) {
            KeyBoardBean bean = new KeyBoardBean();
            if (i == 9) {
                bean.setType(3);
                bean.setNumber("");
            } else if (i == 10) {
                bean.setType(1);
                bean.setNumber("0");
            } else if (i == 11) {
                bean.setType(2);
                bean.setNumber("");
            } else {
                bean.setType(1);
                bean.setNumber("" + (i + 1));
            }
            keyBoardList.add(bean);
        }

        // On the call from onCreate the adapter is still null, because initKeyBoard runs
        // afterwards, so this guard prevents a NullPointerException.
        if (keyBoardAdapter != null) {
            keyBoardAdapter.setData(keyBoardList);
        }
    }

    private void refreshPwdViews() {
        // Each box shows the digit at its position or clears it; with three digits entered, boxes
        // 4 to 6 are blank.
        tvPwd1.setText(pwdList.size() >= 1 ? pwdList.get(0) : "");
        tvPwd2.setText(pwdList.size() >= 2 ? pwdList.get(1) : "");
        tvPwd3.setText(pwdList.size() >= 3 ? pwdList.get(2) : "");
        tvPwd4.setText(pwdList.size() >= 4 ? pwdList.get(3) : "");
        tvPwd5.setText(pwdList.size() >= 5 ? pwdList.get(4) : "");
        tvPwd6.setText(pwdList.size() >= 6 ? pwdList.get(5) : "");

        // Example: digits 1,2,3,4,5,6 give pwd "123456".
        if (pwdList.size() >= 6) {
            pwd = "";
            for (int i = 0; i < 6; i++) {
                pwd += pwdList.get(i);
            }
        }
        updateConfirmButton();
    }

    /**
     * Exactly six digits enables the button with the active style; any other count disables it and
     * greys it out.
     */
    private void updateConfirmButton() {
        if (pwdList.size() == 6) {
            confirmBtn.setClickable(true);
            confirmBtn.setBackgroundResource(R.drawable.update_signature_btn_selector);
            confirmBtn.setTextColor(ContextCompat.getColor(context, R.color.update_signature_btn_color));
        } else {
            confirmBtn.setClickable(false);
            confirmBtn.setBackgroundResource(R.drawable.soe2e2e2ra10);
            confirmBtn.setTextColor(ContextCompat.getColor(context, R.color.rgbe2e2e2));
        }
    }


    @Override
    public void onVerifyPwdResult(Response<EmptyBean> response) {
        // Code "0" means the password was accepted; loading stays visible while the signature info
        // is fetched.
        if ("0".equals(response.getCode())){
            studentPresenter.getSignatureInfo();
        }else{
            hideLoading();
            handleError(response.getCode(),response.getMsg());
            // A rejected password clears all digits, so the user must enter six again before
            // confirming.
            if(pwdList!=null)pwdList.clear();
            refreshPwdViews();
        }
    }

    @Override
    public void onCommentResult(Response<EmptyBean> response) {

    }

    @Override
    public void onSignatureInfo(SignatureInfoBean bean) {
        signatureImage = bean.getSignImage();
        // Submission needs non-empty student ids, evaluation id and signature image; if any is
        // missing, it logs the cause and stops with no message to the user.
        if(checkParams()){
            // The last two arguments are passed as the fixed values "" and "1".
            signaturePresenter.submitSignature(studentIdList,evaId,signatureImage,"","1");
        }else{
            hideLoading();
        }
    }

    @Override
    public void onSignatureSubmitted(Response<EmptyBean> response) {
        hideLoading();
        if ("0".equals(response.getCode())){
            ToastUtils.show("签名成功");
            // RESULT_OK tells the launching screen the signature was submitted.
            setResult(RESULT_OK);
            finish();
        }else{
            handleError(response.getCode(),response.getMsg());
        }
    }

    private boolean checkParams() {
        if(TextUtils.isEmpty(studentIdList)){
            Log.e("judgeLog","studentIdList is null");
            return false;
        }
        if(TextUtils.isEmpty(evaId)){
            Log.e("judgeLog","evaId is null");
            return false;
        }
        if(TextUtils.isEmpty(signatureImage)){
            Log.e("judgeLog","signatureImg is null");
            return false;
        }
        return true;
    }

    @Override
    public void onError(Throwable e) {
        // A request failure at any step also clears the entered digits.
        super.onError(e);
        if(pwdList!=null)pwdList.clear();
        refreshPwdViews();
    }

    @Override
    protected void onDestroy() {
        // All three presenters are detached before the activity is torn down.
        passwordPresenter.detach();
        signaturePresenter.detach();
        studentPresenter.detach();
        super.onDestroy();
    }
}
