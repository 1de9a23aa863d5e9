/*
 * Shows the student's own publicity report in an embedded web fragment, with one button for
 * signing and one for the self-summary. initView loads the report URL and uses the owning
 * activity's evaluation id and status bean to decide which parts are visible and how the buttons
 * are labelled. Clicks open the signing, signature or summary screens. onActivityResult writes
 * successful results back into the activity's status bean and relabels the button, so the bean is
 * the state shared with the activity.
 */
package com.xc.student.publicity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseLoadFragment;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.dialog.ConfirmDialog;
import com.xc.student.login.bean.UserInfoBean;
import com.xc.student.personal.activity.MySignatureActivity;
import com.xc.student.publicity.activity.ConfirmSignaturePwdActivity;
import com.xc.student.publicity.activity.EditCommentActivity;
import com.xc.student.publicity.activity.MyPublicityActivity;
import com.xc.student.utils.SpUtils;
import com.xc.student.utils.StringUtils;
import com.xc.student.utils.ToastUtils;
import com.xc.student.web.activity.MeXueWebFragment;

public class MyPublicityFragment extends BaseLoadFragment {
    @BindView(R.id.btn_my_autograph)
    Button btnMyAutograph;
    @BindView(R.id.btn_my_comment)
    Button btnMyComment;
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.desc_view)
    TextView descView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    MyPublicityActivity activity;
    private MeXueWebFragment webFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MyPublicityActivity) context;
    }

    @Override
    public void initView(View view) {
        // The cast requires the fragment with id web_fragment to be a MeXueWebFragment.
        webFragment = (MeXueWebFragment) getFragmentManager().findFragmentById(R.id.web_fragment);
        String url = SettingInfoBean.getInstance().getEvaItemH5Page();
        // Unlike the list rows, which add isFull=false, this report is requested with isFull=true
        // before the #/report fragment.
        if (url.contains("#/report")) {
            url = url.replace("#/report", "&isFull=true#/report");
        }
        webFragment.loadUrl(url);


        // With no evaluation id, or with Data_Input or Data_Audit, both buttons and the web view
        // are hidden and a hint is shown; Data_Open shows the report without the buttons, and any
        // other id keeps both.
        if (!(StringUtils.isEmpty(activity.getEvaId())
                ||activity.getEvaId().equals("Data_Input")
                ||activity.getEvaId().equals("Data_Audit"))) {
            if (activity.getEvaId().equals("Data_Open")) {
                btnMyComment.setVisibility(View.GONE);
                btnMyAutograph.setVisibility(View.GONE);
            }
        } else {
            btnMyComment.setVisibility(View.GONE);
            btnMyAutograph.setVisibility(View.GONE);
            webFragment.setWebVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            logoImage.setImageResource(R.drawable.empty_notice);
            descView.setText(R.string.data_open_hint);
        }

        // Labels follow the status bean: the summary button switches between its write and view
        // labels, and the signing button between its signed and unsigned labels.
        if (!activity.getStatusBean().isIsSummary()) {
            btnMyComment.setText("自我\n总结");
        } else {
            btnMyComment.setText("查看\n总结");
        }

        if (activity.getStatusBean().isIsSign()) {
            btnMyAutograph.setText("已签名");
        } else {
            btnMyAutograph.setText("签名");
        }
    }

    @OnClick({R.id.btn_my_autograph, R.id.btn_my_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_my_autograph:
                // Only in the Result_Open stage can the student sign here; in other stages an
                // unsigned student just gets a toast, and a signed one sees the signature.
                if (activity.getEvaId().equals("Result_Open")) {
                    // activity.isSigned and the bean's sign flag are checked separately: the
                    // first, when false, shows a prompt dialog instead of going on, and the second
                    // chooses between signing and viewing.
                    if (!activity.isSigned()) {
                        new ConfirmDialog(getContext(), new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onRemind(View view) {
                                view.getId();
                            }
                        })
                                .setMessage(R.string.tips_sign)
                                .setTitle(R.string.tips_prompt)
                                .show();
                    } else {
                        if (!activity.getStatusBean().isIsSign()) {
                            // Signing goes through a password confirmation with the student id and
                            // the stored evaid; onActivityResult matches request code 101.
                            startActivityForResult(ConfirmSignaturePwdActivity.createIntent(getContext(),
                                    UserInfoBean.getInstance().getStudent().getId(), SpUtils.getString("evaid")), 101);
                        } else {
                            startActivity(MySignatureActivity.getStartIntent(getContext(), false, false));
                        }
                    }
                } else {
                    if (!activity.getStatusBean().isIsSign()) {
                        ToastUtils.show(R.string.result_open_sign);
                    } else {
                        startActivity(MySignatureActivity.getStartIntent(getContext(), false, false));
                    }
                }
                break;
            case R.id.btn_my_comment:
                // Passes whether a summary exists, its text and the evaluation id; request code
                // 102 brings the edited text back.
                startActivityForResult(EditCommentActivity.createIntent(getContext(), activity.getStatusBean().isIsSummary()
                        , activity.getStatusBean().getSummary(), activity.getEvaId()), 102);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Only RESULT_OK results change anything; cancelled screens leave the bean and the buttons
        // as they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 101:
                        //签名状态
                        activity.getStatusBean().setIsSign(true);

                        // The sign flag was just set to true, so this check always picks the
                        // signed label.
                        if (activity.getStatusBean().isIsSign()) {
                            btnMyAutograph.setText("已签名");
                        } else {
                            btnMyAutograph.setText("签名");
                        }
                        break;
                    case 102:
                        // The edited summary comes back in the content extra and is stored in the
                        // shared bean, which is then marked as having a summary.
                        String summary = data.getStringExtra("content");
                        activity.getStatusBean().setSummary(summary);
                        activity.getStatusBean().setIsSummary(true);

                        if (!activity.getStatusBean().isIsSummary()) {
                            btnMyComment.setText("自我\n总结");
                        } else {
                            btnMyComment.setText("查看\n总结");
                        }
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_publicity;
    }
}
