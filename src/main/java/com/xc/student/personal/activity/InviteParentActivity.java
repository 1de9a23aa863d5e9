/*
 * Collects a parent's name and phone number and asks InviteParentPresenter to send that parent an
 * invitation. Two TextWatchers keep trimmed copies of the fields in parentName and parentPhone as
 * the user types. The invite button checks those copies, name first and then phone, before calling
 * invite. The presenter reports success through onInviteSent, which shows a toast and closes the
 * screen; the close button just finishes.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.personal.presenter.InviteParentPresenter;
import com.xc.student.personal.view.InviteParentView;
import com.xc.student.utils.ToastUtils;

public class InviteParentActivity extends BaseActivity implements InviteParentView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_parent);
        // The base title bar is hidden; the layout's invite_parent_close button ends the screen
        // instead.
        setTitleBarHidden(true);
        presenter = new InviteParentPresenter(this);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a name made only of spaces counts as empty at the invite check.
                parentName = s.toString().trim();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same trimming as the name, so spaces around a number are not sent.
                parentPhone = s.toString().trim();
            }
        });
    }

    /**
     * Null until the user first edits the field; TextUtils.isEmpty treats null and "" alike.
     */
    private String parentName;
    private String parentPhone;
    private InviteParentPresenter presenter;
    @BindView(R.id.invite_parent_name)
    EditText name;
    @BindView(R.id.invite_parent_phone)
    EditText phone;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteParentActivity.class);
    }

    @Override
    public void onInviteSent() {
        ToastUtils.show(R.string.invite_parent_send_message);
        finish();
    }

    @OnClick({R.id.invite_parent, R.id.invite_parent_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_parent_close:
                finish();
                break;
            case R.id.invite_parent:
                // For example, a name with an empty phone shows the phone prompt; an empty name
                // shows the name prompt whatever the phone field holds.
                if (TextUtils.isEmpty(parentName)) {
                    ToastUtils.show(R.string.invite_parent_name_input);
                } else {
                    if (TextUtils.isEmpty(parentPhone)) {
                        ToastUtils.show(R.string.invite_parent_phone_input);
                        return;
                    }
                    // The phone goes first and the name second in the presenter call; the phone
                    // format is not checked here.
                    presenter.invite(parentPhone, parentName);
                }
                break;
        }
    }
}
