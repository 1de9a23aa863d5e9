/*
 * Screen for changing a student's password, with fields for the old password, the new one and a
 * repeat of the new one. onTextChange reads all three fields into cached strings and turns the
 * next button on or off. onCreate calls it once, so the cache is filled before any click. A click
 * checks the old password against the stored "remember_password" value and rejects spaces before
 * the presenter sends the update. On success the new password is stored, login is opened and this
 * screen finishes.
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
import com.xc.student.view.UpdatePwdView;
import com.xc.student.base.BaseActivity;
import com.xc.student.login.activity.LoginActivity;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.UpdatePwdPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.CleanEditTextNormal;
import com.xc.student.widget.MyTextWatcher;

public class UpdateActivity extends BaseActivity implements UpdatePwdView {

  @BindView(R.id.old_pwd)
  protected CleanEditTextNormal oldPwd;
  @BindView(R.id.reset_new_pwd)
  protected CleanEditTextNormal newPwd;
  @BindView(R.id.reset_again_pwd)
  protected CleanEditTextNormal againPwd;
  @BindView(R.id.next_step)
  protected Button nextStep;


  /**
   * Copies of the field text made by onTextChange. onViewClicked reads these copies rather than
   * the fields themselves.
   */
  private String oldPassword, newPassword, againPassword;
  private UpdatePwdPresenter updatePresenter;

  public static void start (Context context) {
    Intent intent = new Intent();
    intent.setClass(context, UpdateActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_update);
    setTitleText(getResources().getString(R.string.update_activity_title));

    // A watcher is attached to each field. Each one gets this activity as its argument.
    oldPwd.addTextChangedListener(new MyTextWatcher(this));
    newPwd.addTextChangedListener(new MyTextWatcher(this));
    againPwd.addTextChangedListener(new MyTextWatcher(this));

    updatePresenter = new UpdatePwdPresenter(this);
    // With empty fields this leaves the button gray and unclickable. It also sets the three
    // strings, so they are never null later on.
    onTextChange();
  }

  @OnClick(R.id.next_step)
  public void onViewClicked (View view) {
    if (view.getId() == R.id.next_step) {
      // If nothing is stored under this key, equals returns false and the old-password toast is
      // shown.
      String getPwd = PreferenceUtils.getString2("remember_password");
      if (!oldPassword.equals(getPwd)) {
        ToastHelper.showToast(getString(R.string.notice_chenge_pwd_old));
        return;
      } else if (oldPassword.contains(" ")
          || newPassword.contains(" ")
          || againPassword.contains(" ")) {
        ToastHelper.showToast(getString(R.string.notice_change_pwd_new));
        return;
      } else {
        // Sends the role "student" and the stored user id along with the old and new passwords.
        // The repeated password has already matched the new one in onTextChange.
        updatePresenter.updatePassword("student", PreferenceUtils.getString2(AppConfig.userId), oldPassword,
            newPassword);
      }
    }
  }

  @Override
  public void onTextChange() {
    super.onTextChange();
    oldPassword = String.valueOf(oldPwd.getText());
    newPassword = String.valueOf(newPwd.getText());
    againPassword = String.valueOf(againPwd.getText());
    // Each check is tried in order, and the first that fails leaves the button gray. For example,
    // old "abc123", new "abcdef" and again "abcdeg" pass the length checks but fail the equality
    // check, so the button stays gray.
    if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
      nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
      nextStep.setClickable(false);
    } else if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againPassword)) {
      nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
      nextStep.setClickable(false);
    } else if (newPassword.length() < 6 || againPassword.length() < 6) {
      nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
      nextStep.setClickable(false);
    } else if (!newPassword.equals(againPassword)) {
      nextStep.setBackgroundResource(R.drawable.login_btn_shape_gray);
      nextStep.setClickable(false);
    } else {
      nextStep.setTextColor(this.getResources().getColor(R.color.white));
      nextStep.setBackgroundResource(R.drawable.login_btn_shape);
      nextStep.setClickable(true);
    }
  }

  @Override
  public void onUpdateSuccess (Response response) {
    hideLoading();
    ToastHelper.showToast(R.string.update_success);
    // The stored password becomes the new one, so the next old-password check in onViewClicked
    // compares against it.
    PreferenceUtils.putString2("remember_password", newPassword);
    LoginActivity.start((Context) this);
    finish();
  }

  @Override
  protected void onDestroy () {
    // The null check covers the case where the presenter was never created in onCreate.
    if (updatePresenter != null) {
      updatePresenter.dispose();
    }
    super.onDestroy();
  }
}
