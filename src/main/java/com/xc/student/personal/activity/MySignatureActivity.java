/*
 * Shows the user's signature image, which is fetched through SignaturePresenter and returned via
 * showSignatureInfo. onCreate creates the presenter and requests the data straight away. onResume
 * requests it again whenever the current intent carries refresh=true, and onNewIntent swaps in a
 * new intent so its extras are seen on the next resume. The update button opens
 * SetNewSignaturePwdActivity, and it is hidden when the showBtn extra is false.
 */
package com.xc.student.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xc.student.R;
import com.xc.student.base.BaseActivity;
import com.xc.student.personal.presenter.SignaturePresenter;
import com.xc.student.personal.bean.SignatureInfoBean;
import com.xc.student.personal.view.SignatureView;
import com.xc.student.utils.ImageLoader;

public class MySignatureActivity extends BaseActivity implements SignatureView {

    SignaturePresenter signaturePresenter;
    @BindView(R.id.signature_image)
    ImageView signatureImage;
    @BindView(R.id.update_signature_btn)
    Button updateBtn;
    Context activity;
    boolean needRefresh = false;
    boolean showUpdateBtn = true;

    /**
     * refresh tells onResume to reload the signature; showJudgeBtn is stored as showBtn and
     * decides whether the update button is shown.
     */
    public static Intent getStartIntent(Context c, boolean refresh, boolean showJudgeBtn) {
        Intent in = new Intent(c, MySignatureActivity.class);
        in.putExtra("refresh", refresh);
        in.putExtra("showBtn", showJudgeBtn);
        return in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_signature);
        activity = this;
        signaturePresenter = new SignaturePresenter(this);
        initView();
    }

    private void initView() {
        showUpdateBtn = getIntent().getBooleanExtra("showBtn", true);
        setTitle(R.string.mine_sign);
        // The loading indicator shown here is hidden in showSignatureInfo, whether the data is
        // null or not.
        showLoading();
        signaturePresenter.getSignatureInfo();
        if (showUpdateBtn) {
            updateBtn.setVisibility(View.VISIBLE);
        } else {
            updateBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, so onResume reads the new
        // refresh flag.
        setIntent(intent);
        getIntent().putExtras(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read from the intent on every resume, so with refresh=true each resume
        // fetches again, including the first one right after initView's fetch; resetting
        // needRefresh does not change the extra.
        needRefresh = getIntent().getBooleanExtra("refresh", false);
        if (needRefresh) {
            needRefresh = false;
            signaturePresenter.getSignatureInfo();
        }
    }

    @Override
    @OnClick(R.id.update_signature_btn)
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.update_signature_btn:
                // isSetting=false puts the password screen in verify mode, which opens
                // SignatureActivity after a correct password.
                startActivity(SetNewSignaturePwdActivity.getStartIntent(activity, false, false, true));
                break;
        }
    }

    @Override
    public void showSignatureInfo(SignatureInfoBean data) {
        hideLoading();
        if (data != null) {
            // A placeholder drawable is shown until the image loads, and corners are rounded with
            // radius 10.
            ImageLoader.loadImage(data.getSignImage(),
                    signatureImage,
                    R.drawable.soffffffra10,
                    new ImageLoader.RoundedCornerTransform(10));
        }
    }


    @Override
    protected void onDestroy() {
        signaturePresenter.detachView();
        super.onDestroy();
    }
}
