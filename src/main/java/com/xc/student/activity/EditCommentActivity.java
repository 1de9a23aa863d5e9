/*
 * Shows or edits a student's self-summary text. onCreate reads isSummary, content and stage from
 * the intent built by newIntent. updateViews then picks one of four layouts: in the "Result_Open"
 * stage it shows an existing summary read-only in the edit box or offers an empty editor with a
 * save button. Outside that stage it shows the summary as plain text or an empty-state notice.
 * Saving asks for confirmation, builds a CommonRequestBean from stored preferences and the typed
 * text, and submits it through CommentPresenter. onSaveSuccess returns the text to the caller with
 * RESULT_OK and finishes.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.view.EditCommentView;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.CommonRequestBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.CommentPresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.widget.NormalRemindDialog;

import java.util.ArrayList;
import java.util.List;

public class EditCommentActivity extends BaseActivity implements EditCommentView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.content_num)
    TextView contentNum;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.desc_view)
    TextView descView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Used as the denominator of the counter text, e.g. 12 characters shows "12/1000".
     */
    private static int maxLength = 1000;
    private boolean isSummary;
    private String content;

    private String stage;

    CommentPresenter presenter;

    /**
     * Returns the intent instead of starting it. The result set in onSaveSuccess reaches a caller
     * that started it for a result.
     */
    public static Intent newIntent(Context context, boolean isSummary, String content, String stage) {
        Intent intent = new Intent(context, EditCommentActivity.class);
        intent.putExtra("isSummary", isSummary);
        intent.putExtra("content", content);
        intent.putExtra("stage", stage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        isSummary = getIntent().getBooleanExtra("isSummary", false);
        content = getIntent().getStringExtra("content");
        stage = getIntent().getStringExtra("stage");
        presenter = new CommentPresenter(this);
        setTitle(R.string.student_comment);
        updateViews();
    }

    private void updateViews() {
        // The isEmpty check runs first, so a null stage falls to the else branch instead of
        // calling equals on null.
        if (!TextUtils.isEmpty(stage) && stage.equals("Result_Open")) {
            if (isSummary) {
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                // Not focusable, so the summary is shown in the edit box with its counter but
                // cannot be typed into.
                etContent.setFocusable(false);
                btnSave.setVisibility(View.GONE);
                etContent.setText(content);
                // content must be non-null in this branch, since its length is read directly.
                etContent.setSelection(content.length());
                contentNum.setText(content.length() + "/" + maxLength);
            } else {
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }

        } else {
            if (isSummary) {
                etContent.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                contentNum.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                // Null or empty content shows as blank text.
                tvContent.setText(StringUtils.isEmpty((CharSequence) content) ? "" : content);

            } else {
                etContent.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                contentNum.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
                GlideUtils.loadResource(R.drawable.empty_notice, logoImage);
                descView.setText(R.string.no_comment_data);
            }

        }
        // The watcher is attached in every branch, even when the edit box is hidden. It only
        // updates the counter.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: "abc" gives "3/1000", and empty text gives "0/1000".
                if (StringUtils.isEmpty((CharSequence) s.toString())) {
                    contentNum.setText("0/" + maxLength);
                } else {
                    contentNum.setText(s.toString().length() + "/" + maxLength);
                }
            }
        });
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Empty text only shows a toast, and no dialog opens.
        if (StringUtils.isEmpty(etContent.getText())) {
            ToastHelper.showToast("请编辑自我总结!");
        } else {
            // The dialog passes the clicked button's view to submitComment, which decides by its
            // id.
            NormalRemindDialog remindDialog = new NormalRemindDialog(this, v -> submitComment(v));
            remindDialog.setContentText("自我总结保存后不可更改，点击“确定”后继续提交？");
            remindDialog.setTitleText(R.string.tips_prompt).show();
        }
    }

    private void submitComment(View view) {
        // The dialog reports both buttons here; only "sure" submits.
        if (view.getId() != R.id.sure_btn) return;
        showLoading();
        CommonRequestBean commonRequestBean = new CommonRequestBean();
        // The signature image url and the user id come from preferences stored elsewhere. The role
        // is fixed to "student" and the id list holds only the current user.
        commonRequestBean.setImage(PreferenceUtils.getString2(AppConfig.signUrl));
        commonRequestBean.setRemark(etContent.getText().toString());
        commonRequestBean.setRoleType("student");
        List<String> studentIdList = new ArrayList<>();
        studentIdList.add(PreferenceUtils.getString2(AppConfig.userId));
        commonRequestBean.setStudentIdList(studentIdList);
        presenter.submitSelfEvaluation(commonRequestBean);
    }


    @Override
    public void onSaveSuccess(Response response) {
        hideLoading();
        // The text is put into the result before the box is cleared. Clearing first would return
        // an empty string.
        Intent intent = new Intent();
        intent.putExtra("content", etContent.getText().toString());
        etContent.setText("");
        setResult(RESULT_OK, intent);
        ToastHelper.showToast("自我总结 提交成功!");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }
}
