/*
 * Shows the account security screen, where a remembered user opens the login-password or
 * signature-password change screens; both need the user's bound phone number. onCreate builds a
 * FindPasswordPresenter and, through initUsername, asks it for the phone bound to the saved
 * username. The answer comes back in onPhoneBound, which either stores it in boundPhone or closes
 * the screen. onClick reads boundPhone, so a tap before the answer arrives, or after an empty
 * answer, only shows a toast.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.presenter.FindPasswordPresenter;
import com.xc.student.login.view.FindPasswordView;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.ToastUtils;

public class AccountSecurityActivity extends BaseActivity implements FindPasswordView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // Holds this activity so the click handlers can build intents with it.
        activityContext = this;
        presenter = new FindPasswordPresenter(this);
        // Must run after the presenter is created, because it calls queryBindPhone on it.
        initUsername();
    }

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, AccountSecurityActivity.class);
    }

    /**
     * Null until onPhoneBound receives a non-empty number; both buttons check it before opening a
     * follow-up screen.
     */
    String boundPhone;
    Context activityContext;
    FindPasswordPresenter presenter;

    private void initUsername() {
        setTitle(R.string.mine_safety);
        // Reads the username saved under "remember_username", defaulting to empty; an empty value
        // ends the screen instead of starting a query.
        String username = SpUtils.getString("remember_username", "");
        if (!TextUtils.isEmpty(username)) {
            presenter.queryBindPhone(username);
        } else {
            // finish only marks the activity to close, so the toast on the next line is still
            // shown.
            finish();
            ToastUtils.show(R.string.user_name_error);
        }
    }

    @Override
    @OnClick({R.id.login_pwd_btn, R.id.signature_pwd_btn})
    public void onClick(View view) {
        // Passes the click to BaseActivity first; ids other than the two buttons fall through the
        // switch untouched.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_pwd_btn:
                if (!TextUtils.isEmpty(boundPhone)) {
                    // Hands the bound phone on so ModifyLoginPwdActivity can send a verification
                    // code to it.
                    startActivity(ModifyLoginPwdActivity.newIntent(activityContext, boundPhone));
                } else {
                    ToastUtils.show(R.string.no_binding_no_modifiy);
                }
                break;
            case R.id.signature_pwd_btn:
                if (!TextUtils.isEmpty(boundPhone)) {
                    startActivity(UpdateSignaturePwdActivity.newIntent(activityContext, boundPhone));
                } else {
                    ToastUtils.show(R.string.no_binding_no_modifiy);
                }
                break;
        }
    }

    @Override
    public void onPhoneBound(String bindingPhone) {
        // A null or empty number means no phone is bound, so neither password can be changed here
        // and the screen closes after the toast.
        if (!TextUtils.isEmpty(bindingPhone)) {
            boundPhone = bindingPhone;
        } else {
            ToastUtils.show(R.string.no_binding_no_modifiy);
            finish();
        }
    }
}
