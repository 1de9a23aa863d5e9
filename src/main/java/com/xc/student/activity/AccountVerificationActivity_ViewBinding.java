/*
 * Links the account input and the next button of the verification screen to the activity's fields,
 * and routes clicks on the button to onViewClicked. unbind clears both fields and the button's
 * listener, so the binding no longer refers to any view.
 */
package com.xc.student.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xc.student.R;
import com.xc.student.base.BaseActivity_ViewBinding;
import com.xc.student.widget.CleanEditTextNormal;

public class AccountVerificationActivity_ViewBinding<T extends AccountVerificationActivity> extends BaseActivity_ViewBinding<T> {
    private View nextStepView;

    @UiThread
    public AccountVerificationActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The lookup message names both the field and the method, so a missing button reports both
        // of its uses.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
        target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", Button.class);
        nextStepView = view;
        // Debounced, so a quick double tap reaches onViewClicked once instead of sending two
        // verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.at_account = Utils.findRequiredViewAsType(source, R.id.account_account, "field 'at_account'", CleanEditTextNormal.class);
    }

    @Override
    public void unbind() {
        T target = (T) this.target;
        super.unbind();

        target.nextStep = null;
        target.at_account = null;

        // Detaching the listener keeps the button from calling back into the activity after
        // unbind.
        this.nextStepView.setOnClickListener(null);
        this.nextStepView = null;
    }
}
