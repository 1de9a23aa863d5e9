/*
 * Binds the login screen's views into the given LoginActivity and routes clicks on three of them
 * to its onViewClicked method. The constructor looks up each view by id in the source view, casts
 * it to the field's type, and keeps each clickable view so that unbind can detach its listener
 * later. unbind nulls every bound field and then removes the listeners, so it must follow a
 * completed constructor and run only once.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

/**
 * T is bounded by LoginActivity so the constructor can assign the activity's fields and call
 * onViewClicked without a cast.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {

    /**
     * Clickable views are held here as well as on the target because unbind nulls the target's
     * fields first and still needs these views to remove their listeners.
     */
    private View forgetPwdClickTarget;
    private View closeEyeClickTarget;

    private View loginClickTarget;

    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws, quoting the given description, when the id is absent from
        // the layout or the view has another type, so a layout mismatch fails at bind time.
        target.user_name = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'user_name'", CleanEditTextNormal.class);
        target.user_password = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'user_password'", CleanEditTextNormal.class);
        target.warn = Utils.findRequiredViewAsType(source, R.id.warn_remind, "field 'warn'", TextView.class);

        // The view is looked up once and used for both the field and the listener. All three
        // clickable views share onViewClicked, which must tell them apart by the id of the view it
        // receives.
        View view = Utils.findRequiredView(source, R.id.forget_pwd, "field 'forgetPwd' and method 'onViewClicked'");
        target.forgetPwd = Utils.castView(view, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);

        forgetPwdClickTarget = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been dispatched, so a double tap makes one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View closeEye = Utils.findRequiredView(source, R.id.imv_show_hidden_pwd, "field 'closeEye' and method 'onViewClicked'");
        target.closeEye = Utils.castView(closeEye, R.id.imv_show_hidden_pwd, "field 'closeEye'", ImageView.class);

        closeEyeClickTarget = closeEye;
        closeEye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View login = Utils.findRequiredView(source, R.id.login_login, "field 'login' and method 'onViewClicked'");
        target.login = Utils.castView(login, R.id.login_login, "field 'login'", Button.class);

        loginClickTarget = login;
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields below are cleared on the activity captured before the base
        // unbind runs.
        LoginActivity target = (LoginActivity) this.target;

        super.unbind();

        target.user_name = null;
        target.user_password = null;
        target.warn = null;
        target.forgetPwd = null;
        target.closeEye = null;
        target.login = null;

        // Removing the listeners drops their captured reference to the activity; the references
        // are nulled right after, so a second unbind would throw here.
        forgetPwdClickTarget.setOnClickListener(null);
        forgetPwdClickTarget = null;
        closeEyeClickTarget.setOnClickListener(null);
        closeEyeClickTarget = null;
        loginClickTarget.setOnClickListener(null);
        loginClickTarget = null;
    }
}
