/*
 * Shows a self-summary comment for viewing or editing, choosing the mode from the stage and
 * isSummary intent extras. In the "Result_Open" stage the editor and save button are shown,
 * prefilled with the passed content when isSummary is true. In any other stage the text is shown
 * read-only, or an empty-state image and message replace it. Save sends the text through
 * CommentPresenter, and onCommentSaved returns it to the caller under "content" with RESULT_OK. A
 * watcher keeps the character counter in step with the editor.
 */
package com.xc.student.publicity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.xc.student.base.BaseActivity;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.network.response.Response;
import com.xc.student.publicity.presenter.CommentPresenter;
import com.xc.student.publicity.view.CommentSaveView;
import com.xc.student.utils.ImageLoader;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastUtils;

public class EditCommentActivity extends BaseActivity implements CommentSaveView {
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
    private String content;
    CommentPresenter commentPresenter;
    private boolean isSummary;
    private String stage;
    /**
     * Used only in the counter text, shown as count/1000.
     */
    private static int maxLength = 1000;

    /**
     * The three extras are read back in onCreate under the same keys.
     */
    public static Intent createIntent(Context context, boolean isSummary, String content, String stage) {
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
        commentPresenter = new CommentPresenter(this);
        isSummary = getIntent().getBooleanExtra("isSummary", false);
        content = getIntent().getStringExtra("content");
        stage = getIntent().getStringExtra("stage");
        setTitle(R.string.my_comment);
        initView();
    }

    private void initView() {
        //区分评论结果开放与数据公示开放
        if (!StringUtils.isEmpty(stage) && stage.equals("Result_Open")) {//评议结果
            // The stage check short-circuits on an empty stage before equals, so a null stage
            // falls through to the read-only branch.
            if (isSummary) {
                tvContent.setVisibility(View.GONE);
                etContent.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                etContent.setText(content);
                // Puts the caret after the prefilled text.
                etContent.setSelection(content.length());
                // Example: 12 characters of content show "12/1000".
                contentNum.setText(content.length() + "/" + maxLength);
            } else {
                tvContent.setVisibility(View.GONE);
                // Without isSummary the editor opens empty and the counter keeps its layout text
                // until the first edit.
                etContent.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
            }
        } else {//数据公示
            if (isSummary) {
                etContent.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                contentNum.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                // A null or empty summary is shown as blank text.
                tvContent.setText(StringUtils.isEmpty(content) ? "" : content);
            } else {
                etContent.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                contentNum.setVisibility(View.GONE);
                // With neither an editable stage nor a summary, an empty-state image and message
                // replace the content area.
                rlEmpty.setVisibility(View.VISIBLE);
                ImageLoader.load(R.drawable.empty_notice, logoImage);
                descView.setText(R.string.no_comment_data);
            }
        }

        // Attached in every mode, including those where the editor is hidden.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: typing "abc" shows "3/1000"; clearing the field shows "0/1000".
                if (StringUtils.isEmpty(editable.toString())) {
                    contentNum.setText("0/" + maxLength);
                } else {
                    contentNum.setText(editable.toString().length() + "/" + maxLength);
                }
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // An empty editor is rejected with a toast before any loading or request starts.
        if (StringUtils.isEmpty(etContent.getText())) {
            ToastUtils.show("请编辑自我总结!");
            return;
        }
        showLoading();
        // Sends the student id from the UserInfoBean singleton, the evaluation id stored under
        // "evaid", null, the edited text and the fixed value 1.
        commentPresenter.saveComment(UserInfoBean.getInstance().getStudent().getId(),
                SpUtils.getString("evaid"), null, etContent.getText().toString(), 1);
    }

    /**
     * Hides loading and finishes with RESULT_OK whenever called; the response's code is not read
     * here.
     */
    @Override
    public void onCommentSaved(Response response) {
        hideLoading();
        Intent data = new Intent();
        // The text is read before the editor is cleared, so the caller receives what was saved.
        data.putExtra("content", etContent.getText().toString());
        etContent.setText("");
        setResult(RESULT_OK, data);
        ToastUtils.show("评论成功!");
        finish();
    }
}
