/*
 * Shows the student's signature image and lets the user go on to set or change it. onCreate shows
 * a loading dialog and asks the presenter for the signature belonging to the stored user id. The
 * presenter answers through onSignatureLoaded or getNetFail, and both of them dismiss the dialog.
 * A loaded image URL is cached in preferences and drawn with Glide. Any RESULT_OK activity result
 * loads the signature again.
 */
package com.xc.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.bean.MineSignatureResponse;
import com.xc.student.bean.SettingInfoBean;
import com.xc.student.network.response.Response;
import com.xc.student.presenter.MineSignaturePresenter;
import com.xc.student.utils.AppConfig;
import com.xc.student.utils.GlideUtils;
import com.xc.student.utils.PreferenceUtils;
import com.xc.student.utils.ToastHelper;
import com.xc.student.view.MineSignatureView;

/**
 * 我的签名
 */

public class MineSignatureActivity extends BaseActivity implements MineSignatureView {
    public static final int STATE_SIGN_NOT_SET = 1;
    public static final int STATE_SIGN_EXISTS = 2;
    @BindView(R.id.img_mine_signature)
    protected ImageView imgMineSign;
    @BindView(R.id.btn_change_signature)
    protected Button btnChangeSign;

    private MineSignaturePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_signature);
        setTitleText(getResources().getString(R.string.mine_sign));
        presenter = new MineSignaturePresenter(this);

        // showBtn defaults to true; startSignatureActivity sets it.
        boolean showBtn = getIntent().getBooleanExtra("showBtn", true);
        if (showBtn) {
            btnChangeSign.setVisibility(View.VISIBLE);
        } else {
            btnChangeSign.setVisibility(View.GONE);
        }

        showLoadingDialog();
        presenter.loadSignature("student", PreferenceUtils.getString2(AppConfig.userId));
    }

    @Override
    @OnClick({R.id.btn_change_signature})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_change_signature:
                SignaturePwdActivity.start(this);
                break;
        }
    }

    @Override
    public void onSignatureLoaded(Response<MineSignatureResponse> response) {
        dismissLoadingDialog();
        // With no data, the image stays empty and the cached URL is left unchanged.
        if (response.getData() != null) {
            PreferenceUtils.putString2(AppConfig.signUrl, response.getData().getSignImage());
            GlideUtils.load(response.getData().getSignImage(), imgMineSign);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回成功时重新获取签名
        if (resultCode == RESULT_OK) {
            presenter.loadSignature("student", PreferenceUtils.getString2(AppConfig.userId));
            // Relabels the button for the change flow once a signature has been returned.
            btnChangeSign.setText("更换签名");
        }
    }

    @Override
    public void getNetFail(String message, String errMsg) {
        dismissLoadingDialog();
        Log.e(MineSignatureActivity.class.getSimpleName(), message);

        // A null or empty code returns with no feedback.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Codes 90004 and 90007 end silently. For other codes with no errMsg, a toast shows the
        // configured error text or, if that is empty, the generic data error. With an errMsg, the
        // button is relabelled to set a signature and no toast is shown.
        switch (message) {
            case "90004":
            case "90007":
                break;
            default:
                if (TextUtils.isEmpty(errMsg)) {
                    if (!TextUtils.isEmpty(SettingInfoBean.getInstance().getShowErrMsg())) {
                        ToastHelper.showToast(SettingInfoBean.getInstance().getShowErrMsg());
                    } else {
                        ToastHelper.showToast(R.string.data_error);
                    }
                } else {
                    btnChangeSign.setText("设置签名");
                }
                break;
        }
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    /**
     * The showBtn flag decides whether the change button is visible. The activity is started
     * without requesting a result.
     */
    public static void startSignatureActivity(Context context, boolean isShowBtn) {
        Intent titleIntent = new Intent();
        titleIntent.putExtra("showBtn", isShowBtn);
        titleIntent.setClass(context, MineSignatureActivity.class);
        context.startActivity(titleIntent);
    }
}
