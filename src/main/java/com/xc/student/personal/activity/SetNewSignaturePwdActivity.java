/*
 * Collects a six-digit signature password from an on-screen keypad, then sets or verifies it
 * through PasswordPresenter depending on the isSetting extra. The keypad is a three-column
 * RecyclerView of twelve keys. Digit keys append to inputPwdList and the delete key removes the
 * last digit; both then call refreshPwdDisplay, which fills the six boxes and sends the request
 * once six digits are present. On success the result callbacks open SignatureActivity with the
 * entered password and close the screen. On failure, or on a request error, they clear the digits
 * and redraw empty boxes.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.EmptyBean;
import com.xc.student.network.response.Response;
import com.xc.student.personal.presenter.PasswordPresenter;
import com.xc.student.personal.adapter.CustomeKeyBoardAdapter;
import com.xc.student.personal.bean.KeyBoardBean;
import com.xc.student.personal.view.PasswordView;
import com.xc.student.utils.ActivityStack;

import java.util.ArrayList;
import java.util.List;

public class SetNewSignaturePwdActivity extends BaseActivity implements PasswordView {

    Context activity;
    PasswordPresenter presenter;

    @BindView(R.id.set_pwd_hint)
    TextView pwdHint;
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
    @BindView(R.id.keyboard_recyclerview)
    RecyclerView mRecyclerView;
    CustomeKeyBoardAdapter keyBoardAdapter;

    /**
     * Key models in display order, as built by fillKeyBoardItems.
     */
    List<KeyBoardBean> keyBoardItems = new ArrayList<>();
    /**
     * Entered digits in order, never more than six; its size drives both the boxes and the moment
     * of submission.
     */
    List<String> inputPwdList = new ArrayList<>();

    //是否设置密码
    boolean isSetting = false;
    /**
     * Only decides whether the hint text is visible.
     */
    boolean isFirstOpen = false;
    //成功后是否跳转到签名页
    boolean jumpToSignature = true;
    /**
     * Rebuilt from the six digits at each submission and passed to SignatureActivity by the result
     * callbacks.
     */
    String pwdInput = "";

    public static Intent getStartIntent(Context context, boolean isFirstOpen, boolean isSetting, boolean jumpToSignature) {
        Intent in = new Intent(context, SetNewSignaturePwdActivity.class);
        in.putExtra("isFirstOpen", isFirstOpen);
        in.putExtra("isSetting", isSetting);
        in.putExtra("isJumpToSignature", jumpToSignature);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_signature_pwd);
        activity = this;
        presenter = new PasswordPresenter(this);
        // fillKeyBoardItems runs here while the adapter is still null, so initKeyboard hands the
        // filled list to the adapter afterwards.
        readIntentExtras();
        initKeyboard();
    }

    private void readIntentExtras() {
        isFirstOpen = getIntent().getBooleanExtra("isFirstOpen", false);
        isSetting = getIntent().getBooleanExtra("isSetting", false);
        jumpToSignature = getIntent().getBooleanExtra("isJumpToSignature", true);
        setTitle(R.string.signature_pwd);
        if (isFirstOpen) {
            pwdHint.setVisibility(View.VISIBLE);
        } else {
            pwdHint.setVisibility(View.INVISIBLE);
        }
        fillKeyBoardItems();
    }

    private void initKeyboard() {
        keyBoardAdapter = new CustomeKeyBoardAdapter(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(keyBoardAdapter);
        keyBoardAdapter.setItems(keyBoardItems);
        keyBoardAdapter.setKeyBoardListener(new CustomeKeyBoardAdapter.KeyBoardListener() {
            @Override
            public void onNumberClick(String number) {
                // size <= 5 allows the sixth digit but not a seventh; presses after six are
                // ignored until a result clears the list.
                if (inputPwdList.size() <= 5) {
                    inputPwdList.add(number);
                    refreshPwdDisplay();
                }
            }

            @Override
            public void onDeleteClick() {
                // Delete on an empty list does nothing.
                if (inputPwdList.size() > 0) {
                    inputPwdList.remove(inputPwdList.size() - 1);
                    refreshPwdDisplay();
                }
            }
        });
    }

    private void fillKeyBoardItems() {
        // Type 1 keys carry a digit, type 2 is delete and type 3 is a blank cell. In three columns
        // this gives 1–9 in rows, then blank, 0 and delete.
        for (int i = 0; i < 12; i++) {
            KeyBoardBean keyItem = new KeyBoardBean();
            //i为0到8时填充数字1到9
            if (i == 9) {
                keyItem.setType(3);
                keyItem.setNumber("");
            } else if (i == 10) {
                //填充数字0
                keyItem.setType(1);
                keyItem.setNumber("0");
            } else if (i == 11) {
                //填充删除键
                keyItem.setType(2);
                keyItem.setNumber("");
            } else {
                keyItem.setType(1);
                keyItem.setNumber((i + 1) + "");
            }
            keyBoardItems.add(keyItem);
        }
        // Null on the call from onCreate, because initKeyboard creates the adapter later.
        if (keyBoardAdapter != null) {
            keyBoardAdapter.setItems(keyBoardItems);
        }
    }

    private void refreshPwdDisplay() {
        /*对应的数字显示上去*/
        tvPwd1.setText(inputPwdList.size() >= 1 ? inputPwdList.get(0) : "");
        tvPwd2.setText(inputPwdList.size() >= 2 ? inputPwdList.get(1) : "");
        tvPwd3.setText(inputPwdList.size() >= 3 ? inputPwdList.get(2) : "");
        tvPwd4.setText(inputPwdList.size() >= 4 ? inputPwdList.get(3) : "");
        tvPwd5.setText(inputPwdList.size() >= 5 ? inputPwdList.get(4) : "");
        tvPwd6.setText(inputPwdList.size() >= 6 ? inputPwdList.get(5) : "");
        // Submission happens inside the redraw, so it fires whenever the list reaches six digits,
        // also after a delete and retype. For example, digits 1,2,3,4,5,6 give pwdInput "123456".
        if (inputPwdList.size() >= 6) {
            //输入完成了
            pwdInput = "";
            for (int i = 0; i < 6; i++) {
                pwdInput += inputPwdList.get(i);
            }
            //验证还是更换
            if (isSetting) {
                //更换或者设置密码新密码
                presenter.setPassword(pwdInput);
            } else {
                //验证密码是否正确
                presenter.verifyPassword(pwdInput);
            }
        }
    }

    @Override
    public void onTitleBackClick() {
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
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onSetPwdResult(Response<EmptyBean> response) {
        // Only the code "0" counts as success; any other code, including null, goes to the error
        // branch.
        if ("0".equals(response.getCode())) {
            if (jumpToSignature) {
                // Only the set flow checks jumpToSignature; onVerifyPwdResult always opens
                // SignatureActivity on success.
                startActivity(SignatureActivity.getStartIntent(activity, pwdInput));
            }
            //关闭更新签名密码页
            ActivityStack.getInstance().finishActivity(UpdateSignaturePwdActivity.class);
            finish();
        } else {
            handleResponseError(response.getCode(), response.getMsg());
            // Clearing and redrawing empties all six boxes so the user can type again; with zero
            // digits no request is sent.
            if (inputPwdList != null) {
                inputPwdList.clear();
            }
            refreshPwdDisplay();
        }

    }

    @Override
    public void onVerifyPwdResult(Response<EmptyBean> response) {
        if ("0".equals(response.getCode())) {
            //跳转到签名页面
            startActivity(SignatureActivity.getStartIntent(activity, pwdInput));
            finish();

        } else {
            //清空输入，提示错误信息
            handleResponseError(response.getCode(), response.getMsg());
            if (inputPwdList != null) {
                inputPwdList.clear();
            }
            refreshPwdDisplay();
        }

    }

    @Override
    public void onRequestError(Throwable throwable) {
        // The digits are also cleared on a transport failure, so the next six key presses send a
        // new request.
        super.onRequestError(throwable);
        if (inputPwdList != null) {
            inputPwdList.clear();
        }
        refreshPwdDisplay();
    }

}
